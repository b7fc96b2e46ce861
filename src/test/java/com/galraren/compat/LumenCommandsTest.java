/*
 * Runs the lumen commands through the server's command dispatcher, as the console would. Each test
 * builds the world state it needs on its own MinecraftServer, runs a command, and checks the
 * feedback lines sent to the console source. Where needed it also checks what the command printed
 * to standard output. chunkdiag reports per-dimension figures at three levels of detail, tagged
 * ChunkDiag, ChunkDiag+ and ChunkDiag++, and writes ? where a figure could not be read. itemdump
 * writes the sorted item registry to a file in the game directory.
 */
package com.galraren.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.github.justinwon777.humancompanions.entity.Knight;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.ForgeChunkManager;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LumenCommandsTest {
    @BeforeAll
    static void load() {
        ModLoader.loadMods();
    }

    /**
     * A new server per test instance, so chunk tickets, entities and feedback never carry over
     * between tests.
     */
    final MinecraftServer server = new MinecraftServer();
    final List<String> feedback = new ArrayList<>();
    /**
     * Feedback sent to the console source is collected here instead of being printed.
     */
    final CommandSourceStack console = server.createCommandSourceStack(feedback::add);

    /**
     * Registers the commands on the dispatcher before each run and swaps System.out for a buffer
     * while the command runs, so its log output can be returned; the finally restores the real
     * stream even when execute throws.
     */
    String run(String command) throws CommandSyntaxException {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            server.m_129892_().m_82094_().execute(command, console);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void chunkdiagReportsEachDimension() throws Exception {
        ServerLevel overworld = server.m_129783_();
        // One PLAYER ticket plus one Forge-forced chunk near block 1600, 1600 give
        // ticketed-chunks=2 and Forge-forced=1, one chunk per ticket type.
        overworld.m_7726_().m_8387_(TicketType.PLAYER, new ChunkPos(0, 0), 2, new ChunkPos(0, 0));
        ForgeChunkManager.forceChunk(overworld, "testmod", new BlockPos(1600, 64, 1600), 100, 100, true, false);
        // Three mobs in the overworld and two knights in the End give entities 3 and 2, and 5 in
        // the TOTAL line.
        for (int i = 0; i < 3; i++) overworld.m_7967_(new Mob(overworld));
        ServerLevel end = server.m_129880_(Level.f_46430_);
        for (int i = 0; i < 2; i++) end.m_7967_(new Knight(end));

        run("lumen chunkdiag");
        assertTrue(feedback.contains("[Lumen ChunkDiag] minecraft:overworld: loaded=50, entities=3, Forge-forced=1, ticketed-chunks=2"), feedback.toString());
        assertTrue(feedback.contains("[Lumen ChunkDiag] ticket types: player=1 chunks/1 tickets | forge:block=1 chunks/1 tickets"));
        // The nether and the End report ? for ticketed-chunks.
        assertTrue(feedback.contains("[Lumen ChunkDiag] minecraft:the_nether: loaded=0, entities=0, Forge-forced=0, ticketed-chunks=?"));
        assertTrue(feedback.contains("[Lumen ChunkDiag] minecraft:the_end: loaded=0, entities=2, Forge-forced=0, ticketed-chunks=?"));
        String overworldKey = "ResourceKey[minecraft:dimension / minecraft:overworld]: ";
        assertTrue(feedback.contains("[Lumen ChunkDiag+] " + overworldKey + "holder-maps=2, holder-entries=50, unload-set=?, holder-levels=31..33"));
        assertTrue(feedback.contains("[Lumen ChunkDiag+] " + overworldKey + "raw-ticket-map=2, tickets=2, levels=31..31, unknown-samples=0"));
        // The End, with no loaded chunks, still gets two ChunkDiag+ lines.
        assertEquals(2, feedback.stream().filter(l -> l.startsWith("[Lumen ChunkDiag+] ResourceKey[minecraft:dimension / minecraft:the_end]: ")).count());
        // Every holder appears in both holder maps, so holder-sum 100 is twice holder-unique 50,
        // and with 2 ticketed chunks, 48 holders have no ticket.
        assertTrue(feedback.contains("[Lumen ChunkDiag++] " + overworldKey + "holder-maps=2, holder-sum=100, holder-unique=50, duplicated-between-maps=50, ticketed=2, holder-no-ticket=48, unload-candidates=0, unload-in-holders=0, ticket-no-holder=0, unfinished-futures=0, oldest-unload-seen=0s"));
        // An empty dimension still gets a ChunkDiag++ line, with holder-maps=0.
        assertEquals(1, feedback.stream().filter(l -> l.startsWith("[Lumen ChunkDiag++] ResourceKey[minecraft:dimension / minecraft:the_nether]: holder-maps=0")).count());
        assertTrue(feedback.contains("[Lumen ChunkDiag] TOTAL loaded=50, entities=5, Forge-forced=1. Full ticket samples were written to latest.log."));
    }

    @Test
    void chunksLeavingTheirTicketsAreQueuedToUnload() throws Exception {
        ServerLevel overworld = server.m_129783_();
        overworld.m_7726_().m_8387_(TicketType.PLAYER, new ChunkPos(0, 0), 2, new ChunkPos(0, 0));
        // Adding and then removing the same ticket leaves its 25 holders queued for unloading at
        // level 34.
        overworld.m_7726_().m_8438_(TicketType.PLAYER, new ChunkPos(0, 0), 2, new ChunkPos(0, 0));
        // The captured standard output also carries unload-candidates=25 and unload-in-holders=25.
        String log = run("lumen chunkdiag");
        assertTrue(feedback.contains("[Lumen ChunkDiag+] ResourceKey[minecraft:dimension / minecraft:overworld]: holder-maps=2, holder-entries=25, unload-set=25, holder-levels=34..34"), feedback.toString());
        assertTrue(log.contains("unload-candidates=25, unload-in-holders=25"));
        // One tick of the chunk source unloads the queued holders, so the next report shows
        // loaded=0 on its second feedback line.
        overworld.m_7726_().tick();
        feedback.clear();
        run("lumen chunkdiag");
        assertTrue(feedback.get(1).startsWith("[Lumen ChunkDiag] minecraft:overworld: loaded=0,"));
    }

    @Test
    void otherLongKeyedMapsAreNotTakenForTickets() throws Exception {
        ServerLevel overworld = server.m_129783_();
        ServerLevel nether = server.m_129880_(Level.f_46429_);
        // One PLAYER ticket at level 0, then players at x 0, 16, 32 and 48 in both the overworld
        // and the nether, which puts chunk entries into other long-keyed maps.
        overworld.m_7726_().m_8387_(TicketType.PLAYER, new ChunkPos(0, 0), 0, new ChunkPos(0, 0));
        for (int i = 0; i < 4; i++) {
            for (ServerLevel level : List.of(overworld, nether)) {
                Player player = new Player(level);
                player.m_6034_(i * 16, 64, 0);
                level.m_8834_(player);
            }
        }
        run("lumen chunkdiag");
        String overworldKey = "ResourceKey[minecraft:dimension / minecraft:overworld]: ";
        String netherKey = "ResourceKey[minecraft:dimension / minecraft:the_nether]: ";
        // Only the real ticket is counted: the overworld shows raw-ticket-map=1, and the nether,
        // which has players but no tickets, still reports ? for its ticket map.
        assertTrue(feedback.contains("[Lumen ChunkDiag+] " + overworldKey + "holder-maps=2, holder-entries=1, unload-set=?, holder-levels=33..33"), feedback.toString());
        assertTrue(feedback.contains("[Lumen ChunkDiag+] " + overworldKey + "raw-ticket-map=1, tickets=1, levels=33..33, unknown-samples=0"));
        assertTrue(feedback.contains("[Lumen ChunkDiag+] " + netherKey + "raw-ticket-map=?, tickets=?, levels=?, unknown-samples=0"));
        assertTrue(feedback.stream().anyMatch(l -> l.startsWith("[Lumen ChunkDiag++] " + overworldKey + "holder-maps=2, holder-sum=2, holder-unique=1, duplicated-between-maps=1, ticketed=1, holder-no-ticket=0,")));
        assertTrue(feedback.stream().anyMatch(l -> l.startsWith("[Lumen ChunkDiag++] " + netherKey + "holder-maps=0, holder-sum=0, holder-unique=0, duplicated-between-maps=0, ticketed=0,")));
    }

    @Test
    void itemdumpWritesTheSortedRegistryAndReplacesTheFile(@TempDir Path gameDir) throws Exception {
        // Points the game directory at a temporary folder so the dump file is written there.
        FMLPaths.GAMEDIR.set(gameDir);
        run("lumen itemdump");
        Path file = gameDir.resolve("lumen-item-registry.txt");
        // The line appended after the first dump, and a new item whose id sorts first, check that
        // the second run replaces the file and reads the registry again.
        Files.writeString(file, "stale\n", java.nio.file.StandardOpenOption.APPEND);
        ForgeRegistries.ITEMS.register(new ResourceLocation("aaa_dumptest", "first"), new Item(new Item.Properties()));
        run("lumen itemdump");
        List<String> lines = Files.readAllLines(file);
        List<String> ids = ForgeRegistries.ITEMS.getKeys().stream().map(Object::toString).sorted().toList();
        // The third line holds the total, and every line from the sixth on holds the registry ids
        // in sorted order, with no trace of the appended line.
        assertEquals("# Total items: " + ids.size(), lines.get(2));
        assertEquals(ids, lines.subList(5, lines.size()));
        assertEquals("aaa_dumptest:first", lines.get(5));
        assertTrue(ids.contains("lumencompatfixes:pet_blessing_swiftness"));
        assertTrue(feedback.get(0).startsWith("[Lumen ItemDump] Wrote the complete item registry to "));
    }

    @Test
    void unknownSubcommandIsRefused() {
        // An unknown subcommand and the bare lumen literal both fail to parse.
        CommandSyntaxException refused = assertThrows(CommandSyntaxException.class, () -> run("lumen chunks"));
        assertTrue(refused.getMessage().startsWith("Unknown or incomplete command"));
        assertThrows(CommandSyntaxException.class, () -> run("lumen"));
        // A source built with 0 as its last argument is refused for chunkdiag, although the
        // console is accepted, and none of the refusals sends feedback.
        CommandSourceStack player = new CommandSourceStack(server, feedback::add, 0);
        assertThrows(CommandSyntaxException.class, () -> server.m_129892_().m_82094_().execute("lumen chunkdiag", player));
        assertTrue(feedback.isEmpty());
    }
}
