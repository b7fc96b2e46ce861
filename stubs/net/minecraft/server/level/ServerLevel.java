// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final List<BlockPos> villages = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false);
        this.server = server;
        this.dimension = dimension;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    public Iterable<Entity> m_8583_() {
        return entities();
    }

    /** A player joining this level, tracked in its chunk. */
    public void m_8834_(Player player) {
        m_7967_(player);
        BlockPos pos = player.m_20183_();
        chunkSource.distanceManager.addPlayer(ChunkPos.m_45589_(pos.x() >> 4, pos.z() >> 4), player);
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
