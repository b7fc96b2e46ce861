// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

/** A menu slot showing one slot of a container. */
public class Slot {
    public final Container f_40218_;
    private final int index;

    public Slot(Container container, int index) {
        this.f_40218_ = container;
        this.index = index;
    }
}
