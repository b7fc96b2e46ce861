// Stand-in for the girlfriend companion mod, used only to build, run and test the mod here.
package com.example.cringymod;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

/** A tamable girlfriend whose skin is a texture variant number. */
public class GirlfriendEntity extends TamableAnimal {
    private int textureVariant;

    public GirlfriendEntity(Level level) {
        super(level);
    }

    public int getTextureVariant() {
        return textureVariant;
    }

    public void setTextureVariant(int textureVariant) {
        this.textureVariant = textureVariant;
    }
}
