// Example host: does the game's part of starting the mod, through the stand-in loader in stubs/,
// then runs a stand-in server whose console reads commands from standard input.
package lumenexample;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.TicketType;
import net.minecraft.util.Unit;
import net.minecraft.world.level.ChunkPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public final class ExampleHost {
    private ExampleHost() {}

    public static void main(String[] args) throws Exception {
        // Loads the mod, which registers its items; mods.modId then filters the registry below.
        ModLoader mods = ModLoader.loadMods();
        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
            // Keeps only keys whose m_135827_ equals the loaded mod's id, and prints each with its
            // item's m_41459_ value.
            if (id.m_135827_().equals(mods.modId)) {
                System.out.println("registered " + id + " (stack " + ForgeRegistries.ITEMS.getValue(id).m_41459_() + ")");
            }
        }

        MinecraftServer server = new MinecraftServer();
        server.m_129783_().m_7726_().m_8387_(TicketType.START, new ChunkPos(0, 0), 11, Unit.INSTANCE);
        // Registers the commands on the server's dispatcher; without this post the loop below
        // would report lumen as unknown.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        // Feedback from commands run as this source goes straight to standard output.
        CommandSourceStack console = server.createCommandSourceStack(System.out::println);
        System.out.println("Server started. Type a command, such as: lumen chunkdiag, lumen itemdump");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads until standard input ends, when readLine returns null and main returns.
        for (String line; (line = in.readLine()) != null; ) {
            String command = line.strip();
            // A leading slash, as typed in chat, is dropped and blank lines are skipped, because
            // the dispatcher takes the bare command text.
            if (command.startsWith("/")) command = command.substring(1);
            if (command.isEmpty()) continue;
            try {
                server.m_129892_().m_82094_().execute(command, console);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
