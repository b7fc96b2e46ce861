// Stand-in for the Better Combat mod, used only to build, run and test the mod here.
package net.bettercombat.api;

/** A weapon's held pose and its attack combo, each naming an animation clip. */
public record WeaponAttributes(String pose, Attack[] attacks) {
    public record Attack(String animation) {}
}
