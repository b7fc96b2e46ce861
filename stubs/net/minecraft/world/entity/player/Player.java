// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    /** What the player was shown, in order; the host's stand-in for the client's chat and action bar. */
    public final List<String> messages = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message.getString());
    }
}
