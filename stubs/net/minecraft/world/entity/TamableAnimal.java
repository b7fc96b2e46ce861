// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TamableAnimal extends Mob {
    private UUID ownerUUID;

    public TamableAnimal(Level level) {
        super(level);
    }

    public void m_21828_(Player player) {
        ownerUUID = player.m_20148_();
    }

    public boolean m_21824_() {
        return ownerUUID != null;
    }

    public UUID m_21805_() {
        return ownerUUID;
    }

    public boolean m_21830_(LivingEntity entity) {
        return ownerUUID != null && ownerUUID.equals(entity.m_20148_());
    }
}
