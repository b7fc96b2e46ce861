// Stand-in for the Domestication Innovation mod, used only to build, run and test the mod here.
package com.github.alexthe668.domesticationinnovation.server.block;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.github.alexthe668.domesticationinnovation.server.misc.LanternRequest;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.world.ForgeChunkManager;

public class WaywardLanternBlockEntity extends BlockEntity {
    public static final String MOD_ID = "domesticationinnovation";

    private final List<LanternRequest> workingRequests = new ArrayList<>();
    private final List<LanternRequest> finishedRequests = new ArrayList<>();
    private int entityLoadTimeout;

    public WaywardLanternBlockEntity(BlockPos pos) {
        super(pos);
    }

    /** Starts bringing a pet home: its chunk is forced until the request finishes. */
    public void addRequest(ServerLevel level, UUID pet, ChunkPos chunk) {
        workingRequests.add(new LanternRequest(pet, chunk));
        entityLoadTimeout = 100;
        loadChunksAround(level, pet, chunk, true);
    }

    public List<LanternRequest> getWorkingRequests() {
        return workingRequests;
    }

    public List<LanternRequest> getFinishedRequests() {
        return finishedRequests;
    }

    public int getEntityLoadTimeout() {
        return entityLoadTimeout;
    }

    private static void loadChunksAround(ServerLevel level, UUID pet, ChunkPos chunk, boolean load) {
        ForgeChunkManager.forceChunk(level, MOD_ID, pet, chunk.f_45578_, chunk.f_45579_, load, true);
    }
}
