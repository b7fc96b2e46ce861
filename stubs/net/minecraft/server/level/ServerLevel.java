// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final List<BlockPos> villages = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    /** World set-up: a village whose meeting point is at this position. */
    public void addVillage(BlockPos center) {
        villages.add(center);
    }

    /** A position in the chunk section of a village or a section next to it. */
    public boolean m_8802_(BlockPos pos) {
        for (BlockPos v : villages) {
            if (Math.abs((v.x() >> 4) - (pos.x() >> 4)) <= 1 && Math.abs((v.y() >> 4) - (pos.y() >> 4)) <= 1
                    && Math.abs((v.z() >> 4) - (pos.z() >> 4)) <= 1) return true;
        }
        return false;
    }
}
