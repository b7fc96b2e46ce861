// Stand-in for the Human Companions mod, used only to build, run and test the mod here.
package com.github.justinwon777.humancompanions.entity;

import net.minecraft.resources.ResourceLocation;

/** The companion mod's own skins: index 0 the male list, 1 the female list. */
public final class CompanionData {
    public static ResourceLocation[][] skins = {skins("male", 20), skins("female", 12)};

    private CompanionData() {}

    public static ResourceLocation[] skins(String sex, int count) {
        ResourceLocation[] out = new ResourceLocation[count];
        for (int i = 0; i < count; i++) out[i] = new ResourceLocation("humancompanions", "textures/entity/" + sex + "/skin" + i + ".png");
        return out;
    }
}
