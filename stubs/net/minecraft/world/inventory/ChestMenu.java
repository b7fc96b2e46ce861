// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

/** Rows of nine container slots above the player's inventory. */
public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    public ChestMenu(int containerId, Inventory inventory, Container container, int rows) {
        super(containerId);
        this.container = container;
        // The game throws if the container is smaller; not here.
        for (int i = 0; i < rows * 9; i++) m_38897_(new Slot(container, i));
        for (int i = 0; i < inventory.m_6643_(); i++) m_38897_(new Slot(inventory, i));
    }

    public static ChestMenu threeRows(int containerId, Inventory inventory, Container container) {
        return new ChestMenu(containerId, inventory, container, 3);
    }

    public static ChestMenu sixRows(int containerId, Inventory inventory, Container container) {
        return new ChestMenu(containerId, inventory, container, 6);
    }

    public Container m_39261_() {
        return container;
    }
}
