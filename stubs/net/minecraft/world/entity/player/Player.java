// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    /** The menu on the player's screen: the inventory menu unless another is open. */
    public AbstractContainerMenu containerMenu = inventoryMenu;
    /** The title of the open menu's screen, null while none is open. */
    public Component containerTitle;
    private int containerCounter;
    /** What the player was shown, in order; the host's stand-in for the client's chat and action bar. */
    public final List<String> messages = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_5661_(Component message, boolean actionBar) {
        // The action-bar flag is ignored here, so both kinds of message land in messages.
        messages.add(message.getString());
    }

    /** Builds the provider's menu and shows it; empty when the provider gives none. */
    public OptionalInt openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        containerTitle = provider.m_5446_();
        return OptionalInt.of(containerCounter);
    }

    public void m_6915_() {
        containerMenu = inventoryMenu;
        containerTitle = null;
    }
}
