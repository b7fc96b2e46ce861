// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(Properties properties) {
        super(properties);
    }
}
