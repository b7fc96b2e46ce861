// Stand-in for the Celestisynth mod, used only to build, run and test the mod here.
package org.thecelestialworkshop.celestisynth.common.item.weapons;

import net.minecraft.world.item.CrossbowItem;
import org.thecelestialworkshop.celestisynth.api.item.CSWeapon;

public class CelestialCrossbowItem extends CrossbowItem implements CSWeapon {
    public CelestialCrossbowItem(Properties properties) {
        super(properties);
    }
}
