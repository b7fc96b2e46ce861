// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative mode's instant build. */
    public boolean f_35937_;
}
