// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
