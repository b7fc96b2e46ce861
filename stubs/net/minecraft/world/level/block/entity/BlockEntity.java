// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
    private final BlockPos pos;
    private final CompoundTag persistentData = new CompoundTag();
    private boolean unsaved;

    public BlockEntity(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos m_58899_() {
        return pos;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /**
     * Only sets the flag; Minecraft also marks the chunk changed.
     */
    public void m_6596_() {
        unsaved = true;
    }

    /** Whether the block entity changed since it was saved. */
    public boolean isUnsaved() {
        return unsaved;
    }
}
