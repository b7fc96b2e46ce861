// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public void m_19164_(ContainerListener listener) {
        listeners.add(listener);
    }

    @Override
    public int m_6643_() {
        return items.length;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
        m_6596_();
    }

    /** Tells every listener that the contents changed. */
    public void m_6596_() {
        for (ContainerListener listener : new ArrayList<>(listeners)) listener.m_5757_(this);
    }

    /** Adds the stacks of a tag written by m_7927_ back, each into the first empty slot from slot 0. */
    public void m_7797_(ListTag tag) {
        for (int i = 0; i < tag.size(); i++) {
            ItemStack stack = ItemStack.m_41712_(tag.m_128728_(i));
            // Stacks only fill empty slots here, with no merging into matching stacks as in the
            // game; a stack that finds no slot is lost.
            for (int slot = 0; slot < items.length && !stack.m_41619_(); slot++) {
                if (items[slot].m_41619_()) {
                    items[slot] = stack;
                    break;
                }
            }
        }
    }

    /** The non-empty stacks in slot order, without their slots. */
    public ListTag m_7927_() {
        ListTag tag = new ListTag();
        for (ItemStack item : items) {
            if (!item.m_41619_()) tag.add(item.m_41739_(new CompoundTag()));
        }
        return tag;
    }
}
