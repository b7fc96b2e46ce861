// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.server.level;

/**
 * Unlike the game's Ticket, this stub does not implement Comparable, so tickets have no ordering
 * by level.
 */
public final class Ticket<T> {
    private final TicketType<T> type;
    private final int ticketLevel;
    private final T key;
    private final long createdTick;

    public Ticket(TicketType<T> type, int ticketLevel, T key, long createdTick) {
        this.type = type;
        this.ticketLevel = ticketLevel;
        this.key = key;
        this.createdTick = createdTick;
    }

    public int getTicketLevel() {
        return ticketLevel;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Ticket<?> t && t.type == type && t.ticketLevel == ticketLevel && java.util.Objects.equals(t.key, key);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(type, ticketLevel, key);
    }

    @Override
    public String toString() {
        return "Ticket[" + type + " " + ticketLevel + " (" + key + ")] at " + createdTick;
    }
}
