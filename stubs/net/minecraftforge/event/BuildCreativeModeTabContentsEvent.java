// Stand-in for Forge, used only to build, run and test the mod here.
package net.minecraftforge.event;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus while a creative tab is filled; what is accepted is added to the tab. */
public class BuildCreativeModeTabContentsEvent extends Event {
    private final CreativeModeTab tab;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab) {
        this.tab = tab;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tab.getKey();
    }

    public void accept(Supplier<? extends ItemLike> item) {
        accept(new ItemStack(item.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    }

    public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        // Search-only stacks are dropped here; Forge shows them in search.
        if (visibility != CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY) tab.m_260957_().add(stack);
    }
}
