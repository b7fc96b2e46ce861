// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

/** The player's 36 main inventory slots. */
public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
        this.f_35978_ = player;
    }
}
