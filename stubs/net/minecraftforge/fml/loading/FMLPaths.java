// Stand-in for Forge, used only to build, run and test the mod here.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR;

    private Path path = Paths.get("").toAbsolutePath();

    public Path get() {
        return path;
    }

    /** Set by the launcher: where the game runs. */
    public void set(Path path) {
        this.path = path;
    }
}
