// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.network.chat;

/** The components the game hands out; getString is inherited from Component, not declared here. */
public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) {
        this.text = text;
    }

    @Override
    public String text() {
        return text;
    }
}
