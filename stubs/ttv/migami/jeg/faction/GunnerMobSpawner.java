// Stand-in for the JEG (Just Enough Guns) mod, used only to build, run and test the mod here.
package ttv.migami.jeg.faction;

import net.minecraft.world.entity.Mob;
import ttv.migami.jeg.item.GunItem;

/** Gunner mobs see farther while they carry a gun. */
public final class GunnerMobSpawner {
    public static final double DEFAULT_FOLLOW_RANGE = 16.0D;
    public static final double GUNNER_FOLLOW_RANGE = 48.0D;

    private GunnerMobSpawner() {}

    public static void extendFollowRange(Mob mob) {
        mob.followRange = GUNNER_FOLLOW_RANGE;
    }

    public static void resetFollowRange(Mob mob) {
        mob.followRange = DEFAULT_FOLLOW_RANGE;
    }

    public static void reassessWeaponGoal(Mob mob) {
        if (mob.m_21205_().m_41720_() instanceof GunItem) extendFollowRange(mob);
        else resetFollowRange(mob);
    }
}
