// Stand-in for the boyfriend companion mod, used only to build, run and test the mod here.
package com.example.boymod;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

/** A tamable boyfriend whose skin is a texture variant number. */
public class BoyfriendEntity extends TamableAnimal {
    private int textureVariant;

    public BoyfriendEntity(Level level) {
        super(level);
    }

    public int getTextureVariant() {
        return textureVariant;
    }

    public void setTextureVariant(int textureVariant) {
        this.textureVariant = textureVariant;
    }
}
