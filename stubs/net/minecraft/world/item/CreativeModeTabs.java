// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The vanilla creative tabs. */
public final class CreativeModeTabs {
    private static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = new LinkedHashMap<>();

    static {
        // Vanilla also has search, hotbar and inventory tabs; this stub creates only these eleven.
        for (String id : new String[] {"building_blocks", "colored_blocks", "natural_blocks", "functional_blocks",
                "redstone_blocks", "tools_and_utilities", "combat", "food_and_drinks", "ingredients", "spawn_eggs", "op_blocks"}) {
            ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(new ResourceLocation("minecraft", "creative_mode_tab"),
                    new ResourceLocation("minecraft", id));
            TABS.put(key, new CreativeModeTab(key));
        }
    }

    private CreativeModeTabs() {}

    public static Iterable<CreativeModeTab> allTabs() {
        return TABS.values();
    }

    public static CreativeModeTab tab(String id) {
        for (CreativeModeTab tab : TABS.values()) if (tab.getKey().m_135782_().m_135815_().equals(id)) return tab;
        return null;
    }
}
