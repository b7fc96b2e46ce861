// Stand-in for the Celestisynth mod, used only to build, run and test the mod here.
package org.thecelestialworkshop.celestisynth.common.item.weapons;

import net.minecraft.world.item.Item;
import org.thecelestialworkshop.celestisynth.api.item.CSWeapon;

/** A scythe of the mod's own, known as a weapon only through CSWeapon. */
public class CrescentiaItem extends Item implements CSWeapon {
    public CrescentiaItem(Properties properties) {
        super(properties);
    }
}
