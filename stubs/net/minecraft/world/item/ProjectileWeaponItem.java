// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.item;

public class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Properties properties) {
        super(properties);
    }
}
