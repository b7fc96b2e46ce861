// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    /** The base value of the mob's follow-range attribute. */
    public double followRange = 16.0D;

    private boolean persistenceRequired;
    private LivingEntity target;

    public Mob(Level level) {
        super(level);
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    public boolean m_21532_() {
        return persistenceRequired;
    }
}
