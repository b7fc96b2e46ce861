// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS, FAIL }
