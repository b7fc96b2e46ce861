// Stand-in for the Souls Weaponry mod, used only to build, run and test the mod here.
package net.soulsweaponry.items.gun;

import java.util.List;

import net.minecraft.world.item.BowItem;

public class GunItem extends BowItem {
    private final List<Object> abilities;

    public GunItem(Properties properties, List<Object> abilities) {
        super(properties);
        this.abilities = abilities;
    }

    public List<Object> getAbilities() {
        return abilities;
    }
}
