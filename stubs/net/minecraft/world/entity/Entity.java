// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final Level level;
    public int f_19797_;
    private double x;
    private double y;
    private double z;
    private Component customName;
    private boolean shiftKeyDown;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean removed;
    /**
     * Fixed at a player's standing eye height for every entity, while the game derives it from
     * each entity's pose and size.
     */
    protected float eyeHeight = 1.62f;

    public Entity(Level level) {
        this.level = level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    /**
     * Only stores the coordinates, while the game's setPos also moves the bounding box.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20188_() {
        return y + eyeHeight;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public boolean m_6084_() {
        return !removed;
    }

    /**
     * Only sets a flag, while the game's discard also records a removal reason and tells the
     * level.
     */
    public void m_146870_() {
        removed = true;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public Component m_7770_() {
        return customName;
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
