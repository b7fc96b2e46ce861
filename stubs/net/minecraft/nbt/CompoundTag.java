// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Typed values by key; a value read as another type answers that type's default. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Number n && n.byteValue() != 0;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
