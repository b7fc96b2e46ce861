// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;

/** Chunk tickets by chunk key, and the chunk levels they give. */
public class DistanceManager {
    /** Chunks of this level or lower have a holder. */
    public static final int MAX_LEVEL = 33;

    final Long2ObjectOpenHashMap<Set<Ticket<?>>> tickets = new Long2ObjectOpenHashMap<>();
    /** The players in each chunk, by chunk key. */
    final Long2ObjectOpenHashMap<Set<Player>> playersPerChunk = new Long2ObjectOpenHashMap<>();

    void addTicket(long chunk, Ticket<?> ticket) {
        tickets.computeIfAbsent(chunk, k -> new LinkedHashSet<>()).add(ticket);
    }

    /**
     * This only records the player; in the game it also drives player tickets that load the chunks
     * nearby.
     */
    void addPlayer(long chunk, Player player) {
        playersPerChunk.computeIfAbsent(chunk, k -> new LinkedHashSet<>()).add(player);
    }

    void removeTicket(long chunk, Ticket<?> ticket) {
        Set<Ticket<?>> set = tickets.get(chunk);
        if (set != null && set.remove(ticket) && set.isEmpty()) tickets.remove(chunk);
    }

    /** Each ticket's level spreads out one level per chunk of distance, up to MAX_LEVEL. */
    Long2IntOpenHashMap levels() {
        Long2IntOpenHashMap out = new Long2IntOpenHashMap();
        for (Long2ObjectMap.Entry<Set<Ticket<?>>> e : tickets.long2ObjectEntrySet()) {
            ChunkPos center = new ChunkPos(e.getLongKey());
            int best = MAX_LEVEL + 1;
            for (Ticket<?> t : e.getValue()) best = Math.min(best, t.getTicketLevel());
            int radius = MAX_LEVEL - best;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    long key = ChunkPos.m_45589_(center.f_45578_ + dx, center.f_45579_ + dz);
                    int level = best + Math.max(Math.abs(dx), Math.abs(dz));
                    if (!out.containsKey(key) || out.get(key) > level) out.put(key, level);
                }
            }
        }
        return out;
    }
}
