// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

/** The player's own inventory screen. */
public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        super(0);
        for (int i = 0; i < inventory.m_6643_(); i++) m_38897_(new Slot(inventory, i));
    }
}
