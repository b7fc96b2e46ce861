// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
