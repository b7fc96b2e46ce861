// Stand-in for the Human Companions mod, used only to build, run and test the mod here.
package com.github.justinwon777.humancompanions.entity;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public abstract class AbstractHumanCompanionEntity extends TamableAnimal {
    public SimpleContainer inventory = new SimpleContainer(27);

    protected AbstractHumanCompanionEntity(Level level) {
        super(level);
    }
}
