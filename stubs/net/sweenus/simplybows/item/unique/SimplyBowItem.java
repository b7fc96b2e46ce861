// Stand-in for the Simply Bows mod, used only to build, run and test the mod here.
package net.sweenus.simplybows.item.unique;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A bow with a shot of its own: two arrows at once, straight at the target. */
public class SimplyBowItem extends BowItem {
    public SimplyBowItem(Properties properties) {
        super(properties);
    }

    public void performMobShot(Level level, LivingEntity shooter, ItemStack stack, LivingEntity target) {
        for (int i = 0; i < 2; i++) {
            Arrow arrow = new Arrow(level, shooter);
            arrow.m_6686_(target.m_20185_() - shooter.m_20185_(), target.m_20188_() - shooter.m_20188_(),
                    target.m_20189_() - shooter.m_20189_(), 3.0f, 0.0f);
            level.m_7967_(arrow);
        }
    }
}
