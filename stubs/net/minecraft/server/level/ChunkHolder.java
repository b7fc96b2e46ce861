// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.server.level;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.level.ChunkPos;

public class ChunkHolder {
    int ticketLevel;
    private final ChunkPos pos;
    /** Done once the chunk has loaded, which here is at once. */
    private final CompletableFuture<ChunkPos> fullChunkFuture;

    ChunkHolder(ChunkPos pos, int ticketLevel) {
        this.pos = pos;
        this.ticketLevel = ticketLevel;
        this.fullChunkFuture = CompletableFuture.completedFuture(pos);
    }
}
