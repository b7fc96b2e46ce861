// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.longs.Long2IntMap;
import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import net.minecraft.world.level.ChunkPos;

/** The chunk holders of a level, and the chunks queued to unload. */
public class ChunkMap {
    final Long2ObjectLinkedOpenHashMap<ChunkHolder> updatingChunkMap = new Long2ObjectLinkedOpenHashMap<>();
    volatile Long2ObjectLinkedOpenHashMap<ChunkHolder> visibleChunkMap = new Long2ObjectLinkedOpenHashMap<>();
    final LongSet toDrop = new LongOpenHashSet();

    /** Holders follow the chunk levels; a chunk whose level left the range is queued to unload. */
    void updateLevels(Long2IntOpenHashMap levels) {
        for (Long2IntMap.Entry e : levels.long2IntEntrySet()) {
            ChunkHolder holder = updatingChunkMap.get(e.getLongKey());
            if (holder == null) updatingChunkMap.put(e.getLongKey(), new ChunkHolder(new ChunkPos(e.getLongKey()), e.getIntValue()));
            else holder.ticketLevel = e.getIntValue();
            toDrop.remove(e.getLongKey());
        }
        for (long key : updatingChunkMap.keySet()) {
            if (!levels.containsKey(key)) {
                updatingChunkMap.get(key).ticketLevel = DistanceManager.MAX_LEVEL + 1;
                toDrop.add(key);
            }
        }
        visibleChunkMap = updatingChunkMap.clone();
    }

    /** The unload step of a server tick: queued chunks lose their holders. */
    void processUnloads() {
        for (long key : toDrop) updatingChunkMap.remove(key);
        toDrop.clear();
        visibleChunkMap = updatingChunkMap.clone();
    }

    int size() {
        return visibleChunkMap.size();
    }

    /** The level's distance manager, a class nested in the chunk map as in the game. */
    class DistanceManager extends net.minecraft.server.level.DistanceManager {
    }
}
