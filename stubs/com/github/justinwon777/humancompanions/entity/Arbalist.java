// Stand-in for the Human Companions mod, used only to build, run and test the mod here.
package com.github.justinwon777.humancompanions.entity;

import net.minecraft.world.level.Level;

public class Arbalist extends AbstractHumanCompanionEntity {
    public Arbalist(Level level) {
        super(level);
    }
}
