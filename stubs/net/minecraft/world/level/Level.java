// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.level;

public class Level {
    public final boolean f_46443_;
    private long gameTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_46467_() {
        return gameTime;
    }

    /** The host's clock: the game time this level has reached. */
    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }
}
