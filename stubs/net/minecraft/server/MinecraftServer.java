// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.world.ForgeChunkManager;

/** A server with the three vanilla dimensions, each loaded as the server starts. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Commands commands = new Commands();

    public MinecraftServer() {
        for (ResourceKey<Level> key : java.util.List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_)) {
            ServerLevel level = new ServerLevel(this, key);
            levels.put(key, level);
            ForgeChunkManager.reinstatePersistentChunks(level);
        }
    }

    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    public Commands m_129892_() {
        return commands;
    }

    /** A command source for the server console, whose feedback goes to the given output. */
    public CommandSourceStack createCommandSourceStack(Consumer<String> output) {
        return new CommandSourceStack(this, output, 4);
    }
}
