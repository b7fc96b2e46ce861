// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
