// Stand-in for Forge, used only to build, run and test the mod here.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;

/** The game's registries, holding the vanilla entries that the mod names. */
public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("minecraft", "item"));
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(new ResourceLocation("minecraft", "mob_effect"));
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS =
            new ForgeRegistry<>(new ResourceLocation("minecraft", "villager_profession"));

    static {
        // Only these vanilla ids exist here, and each is an Item with default properties. The
        // game's item registry instead holds every vanilla item with its own settings, such as
        // stack size.
        for (String id : new String[] {"stick", "amethyst_shard", "axolotl_bucket", "black_dye", "black_wool",
                "blaze_powder", "blaze_rod", "bone", "cake", "charcoal", "cookie", "emerald", "ender_eye", "ender_pearl",
                "feather", "glow_berries", "glow_ink_sac", "glowstone", "glowstone_dust", "gold_ingot", "golden_apple",
                "jack_o_lantern", "lapis_lazuli", "oak_sapling", "packed_ice", "phantom_membrane", "pink_concrete",
                "pink_tulip", "poppy", "rabbit_hide", "red_dye", "rotten_flesh", "snowball", "sweet_berries", "white_wool",
                "wither_rose"}) {
            ITEMS.register(new ResourceLocation("minecraft", id), new Item(new Item.Properties()));
        }
        for (String id : new String[] {"absorption", "fire_resistance", "night_vision", "regeneration", "resistance",
                "slow_falling", "speed", "strength", "water_breathing"}) {
            MOB_EFFECTS.register(new ResourceLocation("minecraft", id), new MobEffect());
        }
        for (String id : new String[] {"none", "nitwit", "farmer", "librarian"}) {
            VILLAGER_PROFESSIONS.register(new ResourceLocation("minecraft", id), new VillagerProfession(id));
        }
    }

    private ForgeRegistries() {}
}
