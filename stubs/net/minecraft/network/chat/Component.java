// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

/** Chat text. As in the game, an interface whose getString is its own default method. */
public interface Component extends Message {
    /** The plain text held. */
    String text();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    @Override
    default String getString() {
        return text();
    }
}
