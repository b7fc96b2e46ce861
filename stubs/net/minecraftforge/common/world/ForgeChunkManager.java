// Stand-in for Forge, used only to build, run and test the mod here.
package net.minecraftforge.common.world;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.level.ChunkPos;

/** Chunks that mods force, saved with each level by mod id and owner (a block or an entity). */
public final class ForgeChunkManager {
    public static final TicketType<BlockPos> BLOCK = new TicketType<>("forge:block");
    public static final TicketType<UUID> ENTITY = new TicketType<>("forge:entity");
    /** Forced tickets load the chunks up to this distance. */
    private static final int DISTANCE = 2;

    private static final Map<String, LoadingValidationCallback> CALLBACKS = new LinkedHashMap<>();
    /**
     * Forge keeps forced chunks in the level's saved data on disk; here they live in memory per
     * level object, so reinstating only sees tickets forced earlier in this run.
     */
    private static final Map<ServerLevel, Map<String, TicketHelper>> SAVED = new WeakHashMap<>();

    private ForgeChunkManager() {}

    public interface LoadingValidationCallback {
        void validateTickets(ServerLevel level, TicketHelper ticketHelper);
    }

    public static synchronized void setForcedChunkLoadingCallback(String modId, LoadingValidationCallback callback) {
        CALLBACKS.put(modId, callback);
    }

    /**
     * Forge keeps ticking chunks fully ticking and tracks them apart; this stub ignores the
     * ticking flag, so both kinds are saved and ticketed alike.
     */
    public static boolean forceChunk(ServerLevel level, String modId, BlockPos owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
        return force(level, modId, owner, chunkX, chunkZ, add);
    }

    public static boolean forceChunk(ServerLevel level, String modId, UUID owner, int chunkX, int chunkZ, boolean add, boolean ticking) {
        return force(level, modId, owner, chunkX, chunkZ, add);
    }

    /** Every chunk some mod forces in this level. */
    public static synchronized LongSet getPersistentChunksFor(ServerLevel level) {
        LongSet out = new LongOpenHashSet();
        for (TicketHelper helper : SAVED.getOrDefault(level, Map.of()).values()) {
            for (LongSet chunks : helper.blocks.values()) out.addAll(chunks);
            for (LongSet chunks : helper.entities.values()) out.addAll(chunks);
        }
        return out;
    }

    /** As a level loads, each mod's callback sees the tickets saved for it; those left are loaded again. */
    public static void reinstatePersistentChunks(ServerLevel level) {
        Map<String, TicketHelper> saved;
        synchronized (ForgeChunkManager.class) {
            saved = new LinkedHashMap<>(SAVED.getOrDefault(level, Map.of()));
        }
        for (Map.Entry<String, TicketHelper> e : saved.entrySet()) {
            LoadingValidationCallback callback = CALLBACKS.get(e.getKey());
            if (callback != null) callback.validateTickets(level, e.getValue());
            e.getValue().blocks.forEach((owner, chunks) -> chunks.forEach((long c) -> ticket(level, BLOCK, owner, c, true)));
            e.getValue().entities.forEach((owner, chunks) -> chunks.forEach((long c) -> ticket(level, ENTITY, owner, c, true)));
        }
    }

    private static synchronized boolean force(ServerLevel level, String modId, Object owner, int chunkX, int chunkZ, boolean add) {
        TicketHelper helper = SAVED.computeIfAbsent(level, k -> new LinkedHashMap<>()).computeIfAbsent(modId, k -> new TicketHelper(level));
        @SuppressWarnings("unchecked")
        Map<Object, LongSet> owners = (Map<Object, LongSet>) (Map<?, ?>) (owner instanceof UUID ? helper.entities : helper.blocks);
        long chunk = ChunkPos.m_45589_(chunkX, chunkZ);
        boolean changed = add ? owners.computeIfAbsent(owner, k -> new LongOpenHashSet()).add(chunk)
                : owners.containsKey(owner) && owners.get(owner).remove(chunk);
        if (owners.containsKey(owner) && owners.get(owner).isEmpty()) owners.remove(owner);
        if (changed) ticket(level, owner instanceof UUID ? (TicketType<?>) ENTITY : BLOCK, owner, chunk, add);
        return changed;
    }

    @SuppressWarnings("unchecked")
    private static <T> void ticket(ServerLevel level, TicketType<?> anyType, Object owner, long chunk, boolean add) {
        TicketType<T> type = (TicketType<T>) anyType;
        if (add) level.m_7726_().m_8387_(type, new ChunkPos(chunk), DISTANCE, (T) owner);
        else level.m_7726_().m_8438_(type, new ChunkPos(chunk), DISTANCE, (T) owner);
    }

    /** One mod's saved tickets in a level. */
    public static final class TicketHelper {
        private final ServerLevel level;
        final Map<BlockPos, LongSet> blocks = new LinkedHashMap<>();
        final Map<UUID, LongSet> entities = new LinkedHashMap<>();

        TicketHelper(ServerLevel level) {
            this.level = level;
        }

        public Map<BlockPos, LongSet> getBlockTickets() {
            return blocks;
        }

        public Map<UUID, LongSet> getEntityTickets() {
            return entities;
        }

        public void removeAllTickets(BlockPos owner) {
            LongSet chunks = blocks.remove(owner);
            if (chunks != null) chunks.forEach((long c) -> ticket(level, BLOCK, owner, c, false));
        }

        public void removeAllTickets(UUID owner) {
            LongSet chunks = entities.remove(owner);
            if (chunks != null) chunks.forEach((long c) -> ticket(level, ENTITY, owner, c, false));
        }
    }
}
