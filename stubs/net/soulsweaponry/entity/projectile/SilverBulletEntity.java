// Stand-in for the Souls Weaponry mod, used only to build, run and test the mod here.
package net.soulsweaponry.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class SilverBulletEntity extends Arrow {
    public SilverBulletEntity(Level level, LivingEntity shooter) {
        super(level, shooter);
    }
}
