// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;

public final class TicketType<T> {
    public static final TicketType<net.minecraft.util.Unit> START = new TicketType<>("start");
    public static final TicketType<ChunkPos> PLAYER = new TicketType<>("player");
    public static final TicketType<ChunkPos> FORCED = new TicketType<>("forced");

    private final String name;

    public TicketType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
