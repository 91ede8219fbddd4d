/*
 * Checks config loading and the overwritten moon explosion, with config under target/game:
 * defaults on first start, handling of valid, empty, null, malformed and invalid input, and the
 * sound, effect and summons of one blast. load writes the given JSON to the config file, reloads
 * it and returns Gson's output with ' for double quotes. A last test checks that the mixin config
 * names a class bearing the Mixin annotation and the procedure.
 */
package net.alrelix.moondrillcannontweaker;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.alrelix.moondrillcannontweaker.config.TweakerConfigManager;
import net.alrelix.moondrillcannontweaker.config.TweakerEntry;
import net.alrelix.moondrillcannontweaker.mixin.MixinMoonExplosionProcedure;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

class MoondrillCannonTweakerTest {

    static {
        // This runs before FILE below is initialised, so the config path resolves under
        // target/game rather than the working directory.
        System.setProperty("gameDir", "target/game");
    }

    static final Path FILE = FMLPaths.CONFIGDIR.get().resolve("moondrillcannontweaker.json");
    static final String DEFAULTS = "{'items':[{'name':'terramity:moonstone_rock','dropRange':[60,90],'yLevel':320},"
            + "{'name':'terramity:opaline_moonstone','dropRange':[2,4],'yLevel':320}],"
            + "'blocks':[{'name':'terramity:moonstone','dropRange':[30,40],'yLevel':320}]}";

    // what load() makes of the file, in JSON with ' for "
    static String load(String file) throws IOException {
        Files.createDirectories(FILE.getParent());
        Files.deleteIfExists(FILE);
        Files.writeString(FILE, file);
        TweakerConfigManager.load();
        return new Gson().toJson(TweakerConfigManager.get()).replace('"', '\'');
    }

    @Test
    void firstStartWritesTerramityDrops() throws IOException {
        // With no file present, constructing the mod writes one, and reading it back through load
        // must give the defaults.
        Files.deleteIfExists(FILE);
        new MoondrillCannonTweakerMod();
        assertEquals(DEFAULTS, load(Files.readString(FILE)));
    }

    @Test
    void configRules() throws IOException {
        String file = "{'items':[{'name':'a:b','dropRange':[1,3],'yLevel':200}],'blocks':[]}";
        assertEquals(file, load(file));
        // An empty file and null lists both yield empty lists, not the defaults.
        assertEquals("{'items':[],'blocks':[]}", load(""));
        assertEquals("{'items':[],'blocks':[]}", load("{'items':null,'blocks':null}"));
        // These lack a name, have an empty name, lack dropRange, or give it one bound, and each
        // must be invalid.
        for (String entry : List.of("{'dropRange':[1,2]}", "{'name':'','dropRange':[1,2]}", "{'name':'a'}", "{'name':'a','dropRange':[1]}")) {
            assertFalse(new Gson().fromJson(entry, TweakerEntry.class).valid(), entry);
        }
        // Unparsable JSON, unlike an empty file, falls back to the defaults.
        assertEquals(DEFAULTS, load("{'items':[{'name':'a:b','dropRange':[1,3]"));
    }

    @Test
    void moonExplosionSoundsTremblesAndDropsTheConfig() throws IOException {
        // The nameless block entry must yield no commands, as the expected output below shows.
        load("{'items':[{'name':'a:gem','dropRange':[2,4],'yLevel':300}],"
                + "'blocks':[{'name':'a:rock','dropRange':[3,3],'yLevel':250},{'dropRange':[1,2]}]}");
        ServerLevel level = new ServerLevel(new MinecraftServer());
        LivingEntity near = new LivingEntity(level, new Vec3(40, 70, -12));
        LivingEntity far = new LivingEntity(level, new Vec3(60, 70, -12));
        level.entities.addAll(List.of(near, far));

        MixinMoonExplosionProcedure.execute(level, 10, 64, -12);

        assertEquals(List.of("terramity:moon_exploding at BlockPos[x=10, y=64, z=-12]"), level.sounds);
        // near is 30 blocks off in x and trembles for 60 ticks at amplifier 0, while far, 50
        // blocks off, gets nothing.
        assertEquals("[MobEffectInstance[effect=MobEffect[id=terramity:trembling], duration=60, amplifier=0]]", near.effects.toString());
        assertEquals(List.of(), far.effects);
        List<String> performed = level.m_7654_().m_129892_().performed;
        // Expects 2 to 4 item summons from y 300 above the block centre, then exactly 3 falling
        // blocks from y 250, since dropRange [3,3] fixes that count.
        assertTrue(String.join("\n", performed).matches(
                "(Vec3\\[x=10.5, y=300.0, z=-11.5] summon minecraft:item ~\\S+ ~ ~\\S+ \\{Item:\\{id:\"a:gem\",.*\n){2,4}"
                + "(Vec3\\[x=10.5, y=250.0, z=-11.5] summon minecraft:falling_block ~ ~ ~ \\{BlockState:\\{Name:\"a:rock\"}.*\n?){3}"),
                performed::toString);
    }

    @Test
    void mixinConfigNamesTheMixinOfMoonExplosionProcedure() throws IOException {
        Map<?, ?> config = new Gson().fromJson(read("/moondrillcannontweaker.mixins.json"), Map.class);
        // Turns package plus the first mixins entry into a class resource path, whose bytes must
        // name the Mixin annotation and the target procedure.
        String mixin = "/" + (config.get("package") + "." + ((List<?>) config.get("mixins")).get(0)).replace('.', '/') + ".class";
        assertTrue(read(mixin).contains("Lorg/spongepowered/asm/mixin/Mixin;"), mixin);
        assertTrue(read(mixin).contains("Lnet/mcreator/terramity/procedures/MoonExplosionProcedure;"), mixin);
    }

    String read(String resource) throws IOException {
        return new String(getClass().getResourceAsStream(resource).readAllBytes());
    }

}
