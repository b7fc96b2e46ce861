// Stand-in for the JEG (Just Enough Guns) mod, used only to build, run and test the mod here.
package ttv.migami.jeg.entity.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** A mob's goal of shooting its gun at its target. */
public class GunAttackGoal extends Goal {
    public final Mob mob;
    public final double speedModifier;
    public final float attackRadius;
    public final AIType type;
    public final int attackIntervalMin;

    public GunAttackGoal(Mob mob, double speedModifier, float attackRadius, AIType type, int attackIntervalMin) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackRadius = attackRadius;
        this.type = type;
        this.attackIntervalMin = attackIntervalMin;
    }
}
