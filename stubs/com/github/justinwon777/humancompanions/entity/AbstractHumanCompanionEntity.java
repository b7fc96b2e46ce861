// Stand-in for the Human Companions mod, used only to build, run and test the mod here.
package com.github.justinwon777.humancompanions.entity;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public abstract class AbstractHumanCompanionEntity extends TamableAnimal {
    public SimpleContainer inventory = new SimpleContainer(27);
    private int sex;
    private int companionSkin;

    protected AbstractHumanCompanionEntity(Level level) {
        super(level);
    }

    /** 0 male, 1 female. */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getCompanionSkin() {
        return companionSkin;
    }

    public void setCompanionSkin(int companionSkin) {
        this.companionSkin = companionSkin;
    }
}
