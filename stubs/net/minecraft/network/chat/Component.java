// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public class Component implements Message {
    private final String text;

    protected Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
