// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity.npc;

/** A villager's profession and level; changed only by taking a copy. */
public final class VillagerData {
    private final VillagerProfession profession;
    private final int level;

    public VillagerData(VillagerProfession profession, int level) {
        this.profession = profession;
        this.level = level;
    }

    public VillagerProfession m_35571_() {
        return profession;
    }

    public VillagerData m_35565_(VillagerProfession profession) {
        return new VillagerData(profession, level);
    }
}
