// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity.npc;

public final class VillagerProfession {
    private final String name;

    public VillagerProfession(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
