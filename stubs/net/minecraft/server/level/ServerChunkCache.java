// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;

public class ServerChunkCache {
    final DistanceManager distanceManager;
    final ServerLevel level;
    final ChunkMap chunkMap = new ChunkMap();

    ServerChunkCache(ServerLevel level) {
        this.level = level;
        this.distanceManager = chunkMap.new DistanceManager();
    }

    public int m_8489_() {
        return chunkMap.size();
    }

    /** Adds a ticket whose level loads the chunks within this distance of the position. */
    public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int distance, T value) {
        distanceManager.addTicket(pos.m_45588_(), new Ticket<>(type, DistanceManager.MAX_LEVEL - distance, value, level.m_46467_()));
        // Levels update at once here, not at the game's next chunk update.
        chunkMap.updateLevels(distanceManager.levels());
    }

    public <T> void m_8438_(TicketType<T> type, ChunkPos pos, int distance, T value) {
        distanceManager.removeTicket(pos.m_45588_(), new Ticket<>(type, DistanceManager.MAX_LEVEL - distance, value, 0));
        chunkMap.updateLevels(distanceManager.levels());
    }

    /** A server tick's chunk work: chunks queued to unload go. */
    public void tick() {
        chunkMap.processUnloads();
    }
}
