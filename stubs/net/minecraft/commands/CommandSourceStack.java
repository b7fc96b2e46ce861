// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Consumer<String> output;
    private final int permissionLevel;

    /** A source with this permission level: 4 for the server console, 0 for a player who is no operator. */
    public CommandSourceStack(MinecraftServer server, Consumer<String> output, int permissionLevel) {
        this.server = server;
        this.output = output;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    /** Command feedback. */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        // Ignores broadcastToOps; the game then also tells the other operators.
        output.accept(message.get().getString());
    }

    /** A system message to this source. */
    public void m_243053_(Component message) {
        output.accept(message.getString());
    }
}
