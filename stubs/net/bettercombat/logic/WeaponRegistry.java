// Stand-in for the Better Combat mod, used only to build, run and test the mod here.
package net.bettercombat.logic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.bettercombat.api.WeaponAttributes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Weapon attributes by item id, as the weapon data files declare them. */
public final class WeaponRegistry {
    private static final Map<ResourceLocation, WeaponAttributes> ATTRIBUTES = new ConcurrentHashMap<>();

    private WeaponRegistry() {}

    public static void register(ResourceLocation itemId, WeaponAttributes attributes) {
        ATTRIBUTES.put(itemId, attributes);
    }

    public static WeaponAttributes getAttributes(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return null;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return id == null ? null : ATTRIBUTES.get(id);
    }
}
