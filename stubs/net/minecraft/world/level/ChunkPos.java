// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.level;

/** A chunk column; its long key has x in the low 32 bits and z in the high 32. */
public final class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;

    public ChunkPos(int x, int z) {
        this.f_45578_ = x;
        this.f_45579_ = z;
    }

    public ChunkPos(long key) {
        this((int) key, (int) (key >>> 32));
    }

    public static long m_45589_(int x, int z) {
        return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32;
    }

    public long m_45588_() {
        return m_45589_(f_45578_, f_45579_);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChunkPos c && c.f_45578_ == f_45578_ && c.f_45579_ == f_45579_;
    }

    @Override
    public int hashCode() {
        // Hashes the long key; Minecraft mixes x and z differently.
        return Long.hashCode(m_45588_());
    }

    @Override
    public String toString() {
        return "[" + f_45578_ + ", " + f_45579_ + "]";
    }
}
