// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Arrow extends Entity {
    private final LivingEntity owner;

    public Arrow(Level level, LivingEntity shooter) {
        super(level);
        this.owner = shooter;
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
    }

    public LivingEntity m_19749_() {
        return owner;
    }

    /** Sets off along the direction at this speed; the inaccuracy is the spread allowed. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        // Inaccuracy is ignored; the game adds random spread.
        double length = Math.sqrt(x * x + y * y + z * z);
        m_20256_(new Vec3(x / length * velocity, y / length * velocity, z / length * velocity));
    }
}
