// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.item;

public class CrossbowItem extends ProjectileWeaponItem {
    public CrossbowItem(Properties properties) {
        super(properties);
    }
}
