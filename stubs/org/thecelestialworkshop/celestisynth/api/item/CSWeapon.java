// Stand-in for the Celestisynth mod, used only to build, run and test the mod here.
package org.thecelestialworkshop.celestisynth.api.item;

/** Marks the mod's weapons. */
public interface CSWeapon {
}
