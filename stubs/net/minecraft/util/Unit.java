// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.util;

public enum Unit { INSTANCE }
