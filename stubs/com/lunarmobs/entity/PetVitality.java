// Stand-in for the PetVitality mod, used only to build, run and test the mod here.
package com.lunarmobs.entity;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public final class PetVitality {
    private PetVitality() {}

    /** The owner of a tamed animal, or null when the entity is not one. */
    public static UUID getTameOwnerUUID(LivingEntity entity) {
        return entity instanceof TamableAnimal animal && animal.m_21824_() ? animal.m_21805_() : null;
    }
}
