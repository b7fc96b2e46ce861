// Stand-in for Forge, used only to build, run and test the mod here.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

/** The game's registries, holding the vanilla entries that the mod names. */
public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("minecraft", "item"));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(new ResourceLocation("minecraft", "mob_effect"));

    static {
        for (String id : new String[] {"emerald", "stick", "bow", "crossbow", "iron_sword", "diamond"}) {
            ITEMS.register(new ResourceLocation("minecraft", id), new Item(new Item.Properties()));
        }
        for (String id : new String[] {"regeneration", "resistance", "speed", "strength"}) {
            MOB_EFFECTS.register(new ResourceLocation("minecraft", id), new MobEffect());
        }
    }

    private ForgeRegistries() {}
}
