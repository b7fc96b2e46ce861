// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
