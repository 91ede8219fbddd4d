// Forge stand-in: config/ of the gameDir property, else of the working directory.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Path.of(System.getProperty("gameDir", "")).resolve("config");
    }

}
