// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Properties properties) {
        super(properties);
    }
}
