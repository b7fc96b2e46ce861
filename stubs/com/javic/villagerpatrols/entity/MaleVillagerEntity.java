// Stand-in for the Villager Patrols mod, used only to build, run and test the mod here.
package com.javic.villagerpatrols.entity;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;

/** A villager that keeps a 1-based skin index. */
public class MaleVillagerEntity extends Villager {
    private int skinIndex = 1;

    public MaleVillagerEntity(Level level) {
        super(level);
    }

    public int getSkinIndex() {
        return skinIndex;
    }

    public void setSkinIndex(int skinIndex) {
        this.skinIndex = skinIndex;
    }
}
