// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public Mob(Level level) {
        super(level);
    }
}
