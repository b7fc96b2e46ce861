// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public boolean add(Tag tag) {
        return list.add(tag);
    }

    public int size() {
        return list.size();
    }

    /**
     * An out-of-range index throws here; the game gives an empty tag.
     */
    public CompoundTag m_128728_(int index) {
        return list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
