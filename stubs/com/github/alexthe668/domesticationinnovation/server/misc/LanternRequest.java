// Stand-in for the Domestication Innovation mod, used only to build, run and test the mod here.
package com.github.alexthe668.domesticationinnovation.server.misc;

import java.util.UUID;

import net.minecraft.world.level.ChunkPos;

/** A lantern's request to keep a lost pet's chunk loaded while it walks home. */
public class LanternRequest {
    private final UUID petUUID;
    private final ChunkPos chunkPosition;

    public LanternRequest(UUID petUUID, ChunkPos chunkPosition) {
        this.petUUID = petUUID;
        this.chunkPosition = chunkPosition;
    }

    public UUID getPetUUID() {
        return petUUID;
    }

    public ChunkPos getChunkPosition() {
        return chunkPosition;
    }
}
