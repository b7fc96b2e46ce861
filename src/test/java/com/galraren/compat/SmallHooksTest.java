/*
 * Covers several small hooks: where the pet blessing items appear, which stacks count as
 * blessings, whether wayward lanterns tick, and how they release chunk tickets. It also covers the
 * level-load cleanup of stale lantern tickets, the per-key repeat suppression in
 * WaywardLanternPerfCompat and FaunifyPerfCompat, and SingleVillagerEventCompat.firstOnly. Mods
 * are loaded once before all tests so that the registry objects resolve.
 */
package com.galraren.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.UUID;

import com.galraren.GalraRenFixesMod;
import com.github.alexthe668.domesticationinnovation.server.block.WaywardLanternBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SmallHooksTest {
    /**
     * The four blessing items, in the exact order the ingredients tab must list them.
     */
    static final List<RegistryObject<Item>> BLESSINGS = List.of(GalraRenFixesMod.PET_BLESSING_REGENERATION,
            GalraRenFixesMod.PET_BLESSING_RESISTANCE, GalraRenFixesMod.PET_BLESSING_SWIFTNESS, GalraRenFixesMod.PET_BLESSING_STRENGTH);

    @BeforeAll
    static void load() {
        ModLoader.loadMods();
    }

    @Test
    void blessingsAreListedOnceInTheIngredientsTabOnly() {
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            List<Item> items = tab.m_260957_().stream().map(ItemStack::m_41720_).toList();
            // The ingredients tab must hold exactly these four, once each and in order. Any other
            // tab must be empty, and its key serves as the failure message.
            if (tab == CreativeModeTabs.tab("ingredients")) assertEquals(BLESSINGS.stream().map(RegistryObject::get).toList(), items);
            else assertTrue(items.isEmpty(), tab.getKey().toString());
        }
    }

    @Test
    void onlyBlessingStacksAreBlessingStacks() {
        // Stack size does not matter: a count of 3 still counts as a blessing.
        for (RegistryObject<Item> blessing : BLESSINGS) assertTrue(PetBlessingCompat.isBlessingStack(new ItemStack(blessing.get(), 3)));
        assertFalse(PetBlessingCompat.isBlessingStack(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:stick")))));
        assertFalse(PetBlessingCompat.isBlessingStack(ItemStack.f_41583_));
        assertFalse(PetBlessingCompat.isBlessingStack(null));
    }

    @Test
    void onlyPlayerPlacedLanternsTickAndOthersReleaseTheirRequestsOnce() {
        ServerLevel level = new MinecraftServer().m_129783_();
        BlockPos pos = new BlockPos(8, 64, 8);
        WaywardLanternBlockEntity lantern = new WaywardLanternBlockEntity(pos);
        level.m_151523_(lantern);
        // The request forces one persistent chunk, and copying it into the finished list lets the
        // test check that both lists are cleared.
        lantern.addRequest(level, UUID.randomUUID(), new ChunkPos(50, 50));
        lantern.getFinishedRequests().add(lantern.getWorkingRequests().get(0));
        assertEquals(1, ForgeChunkManager.getPersistentChunksFor(level).size());

        // A lantern without the player-placed mark does not tick, and this call also clears both
        // request lists, zeroes the entity load timeout and releases the forced chunk.
        assertFalse(WaywardLanternControlCompat.shouldTick(level, pos, lantern));
        assertTrue(lantern.getWorkingRequests().isEmpty() && lantern.getFinishedRequests().isEmpty());
        assertEquals(0, lantern.getEntityLoadTimeout());
        assertTrue(ForgeChunkManager.getPersistentChunksFor(level).isEmpty());

        lantern.addRequest(level, UUID.randomUUID(), new ChunkPos(60, 60));
        // The release happens only once: a request added later survives the next shouldTick call,
        // even though ticking stays off.
        assertFalse(WaywardLanternControlCompat.shouldTick(level, pos, lantern));
        assertEquals(1, lantern.getWorkingRequests().size());

        // Marking sets LumenPlayerPlaced in the block entity's persistent data and flags it
        // unsaved so the mark gets saved. The lantern then ticks.
        WaywardLanternControlCompat.markPlayerPlaced(level, pos);
        assertTrue(lantern.getPersistentData().m_128471_("LumenPlayerPlaced"));
        assertTrue(lantern.isUnsaved());
        assertTrue(WaywardLanternControlCompat.shouldTick(level, pos, lantern));
    }

    @Test
    void levelLoadClearsStaleLanternTicketsOnly() {
        ServerLevel level = new MinecraftServer().m_129783_();
        // Two tickets for domesticationinnovation, one owned by a UUID and one by a block, plus
        // one for another mod. The cleanup must remove the first two and report a count of 2.
        ForgeChunkManager.forceChunk(level, "domesticationinnovation", UUID.randomUUID(), 5, 5, true, true);
        ForgeChunkManager.forceChunk(level, "domesticationinnovation", new BlockPos(0, 64, 0), 6, 6, true, true);
        ForgeChunkManager.forceChunk(level, "othermod", new BlockPos(0, 64, 0), 7, 7, true, true);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ForgeChunkManager.reinstatePersistentChunks(level);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("cleanup removed 2 Domestication Innovation forced-chunk ticket owner(s)"));
        assertEquals(List.of(ChunkPos.m_45589_(7, 7)), List.copyOf(ForgeChunkManager.getPersistentChunksFor(level)));
    }

    @Test
    void repeatedLanternRequestsAreSuppressedUntilRemoved() {
        Object level = new Object();
        ChunkPos chunk = new ChunkPos(1, 2);
        UUID pet = UUID.randomUUID();
        // The key is the level, chunk and pet together. A repeat is suppressed, a different level
        // object counts as a new key, and a false flag passes and clears the key so the next true
        // passes again.
        assertTrue(WaywardLanternPerfCompat.shouldProcess(level, chunk, pet, true));
        assertFalse(WaywardLanternPerfCompat.shouldProcess(level, chunk, pet, true));
        assertTrue(WaywardLanternPerfCompat.shouldProcess(new Object(), chunk, pet, true));
        assertTrue(WaywardLanternPerfCompat.shouldProcess(level, chunk, pet, false));
        assertTrue(WaywardLanternPerfCompat.shouldProcess(level, chunk, pet, true));
        // A null level or chunk is never suppressed.
        assertTrue(WaywardLanternPerfCompat.shouldProcess(null, chunk, pet, true));
        assertTrue(WaywardLanternPerfCompat.shouldProcess(level, null, pet, true));
    }

    @Test
    void faunifyLightSearchIsThrottledPerEntity() {
        Object bee = new Object();
        // The throttle is kept per object: a second call for the same object is refused while a
        // new object passes. Null always passes.
        assertTrue(FaunifyPerfCompat.shouldRunLightSearch(bee));
        assertFalse(FaunifyPerfCompat.shouldRunLightSearch(bee));
        assertTrue(FaunifyPerfCompat.shouldRunLightSearch(new Object()));
        assertTrue(FaunifyPerfCompat.shouldRunLightSearch(null));
        assertTrue(FaunifyPerfCompat.shouldRunLightSearch(null));
    }

    @Test
    void villagerEventKeepsOnlyItsTarget() {
        Object target = new Object();
        // Only the first argument comes back, and the second is dropped.
        assertEquals(List.of(target), SingleVillagerEventCompat.firstOnly(target, new Object()));
    }
}
