/*
 * Loads, holds and writes the one shared TweakerConfig as pretty-printed JSON in the game config
 * directory. get() loads lazily on first use, so callers need not call load() first. load() either
 * parses the existing file or builds the built-in defaults and writes them out. save() writes
 * whatever config currently holds.
 */
package net.alrelix.moondrillcannontweaker.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import net.alrelix.moondrillcannontweaker.MoondrillCannonTweakerMod;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

public class TweakerConfigManager {

    private static final Logger LOGGER = MoondrillCannonTweakerMod.LOGGER;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("moondrillcannontweaker.json");

    private static TweakerConfig config;

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // An empty file yields null, and a list written as null stays null; both are
                // replaced below so callers can loop over items and blocks without null checks.
                config = GSON.fromJson(reader, TweakerConfig.class);
                if (config == null) {
                    config = new TweakerConfig();
                }
                if (config.items == null) {
                    config.items = new ArrayList<>();
                }
                if (config.blocks == null) {
                    config.blocks = new ArrayList<>();
                }
            } catch (IOException | JsonParseException e) {
                LOGGER.error("[MoondrillCannonTweaker] Couldn't read config :(, defaulting to base Terramity settings", e);
                // A broken file is not overwritten here: the defaults live only in memory until
                // save() is called.
                config = createDefault();
            }
        } else {
            // A missing file is created from the defaults so there is one to edit.
            config = createDefault();
            save();
        }
    }

    public static void save() {
        try {
            // Creates the config directory first in case it does not exist; write failures are
            // only logged, and the in-memory config stays in use.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            LOGGER.error("[MoondrillCannonTweaker] Couldn't save config :(", e);
        }
    }

    public static TweakerConfig get() {
        if (config == null) {
            load();
        }
        return config;
    }

    private static TweakerConfig createDefault() {
        TweakerConfig defaults = new TweakerConfig();

        // Defaults are two item drops and one falling-block drop, all spawned from height 320;
        // dropRange holds the low and high bounds of how many are spawned per explosion, e.g. 60
        // to 90 moonstone rocks.
        TweakerEntry moonstoneRock = new TweakerEntry();
        moonstoneRock.name = "terramity:moonstone_rock";
        moonstoneRock.dropRange = new int[]{60, 90};
        moonstoneRock.yLevel = 320;
        defaults.items.add(moonstoneRock);

        TweakerEntry opalineMoonstone = new TweakerEntry();
        opalineMoonstone.name = "terramity:opaline_moonstone";
        opalineMoonstone.dropRange = new int[]{2, 4};
        opalineMoonstone.yLevel = 320;
        defaults.items.add(opalineMoonstone);

        TweakerEntry moonstone = new TweakerEntry();
        moonstone.name = "terramity:moonstone";
        moonstone.dropRange = new int[]{30, 40};
        moonstone.yLevel = 320;
        defaults.blocks.add(moonstone);

        return defaults;

    }

}
