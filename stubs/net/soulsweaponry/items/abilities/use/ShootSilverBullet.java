// Stand-in for the Souls Weaponry mod, used only to build, run and test the mod here.
package net.soulsweaponry.items.abilities.use;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.soulsweaponry.entity.projectile.SilverBulletEntity;

/** A gun's shot: how many bullets, how fast and spread, the wait after it and the wear. */
public class ShootSilverBullet {
    public int projectileCount;
    public float velocity;
    public float divergence;
    public int cooldown;
    public int stackDamage;

    public ShootSilverBullet(int projectileCount, float velocity, float divergence, int cooldown, int stackDamage) {
        this.projectileCount = projectileCount;
        this.velocity = velocity;
        this.divergence = divergence;
        this.cooldown = cooldown;
        this.stackDamage = stackDamage;
    }

    public SilverBulletEntity createSilverBulletEntity(Level level, LivingEntity shooter, ItemStack stack) {
        return new SilverBulletEntity(level, shooter);
    }

    public int getCooldown(ItemStack stack) {
        return cooldown;
    }
}
