/*
 * Runs the mod's startup and one moon explosion at 0, 63, 0 outside the game, then prints the
 * sound played, each entity's effects, and for each summoned id one sample command and a count.
 */
package net.alrelix.moondrillcannontweaker;

import java.util.Map;
import java.util.TreeMap;

import net.alrelix.moondrillcannontweaker.mixin.MixinMoonExplosionProcedure;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

// The example: Forge's start and Terramity's cannon shot, played on the stand-ins in stubs/.
public class MoonExplosionExample {

    public static void main(String[] args) {
        // Config is then read from run/config.
        System.setProperty("gameDir", "run");
        new MoondrillCannonTweakerMod();
        ServerLevel level = new ServerLevel(new MinecraftServer());
        // The growing x distances from the blast show which entities it reaches.
        for (int x : new int[]{3, 39, 45, 90}) {
            level.entities.add(new LivingEntity(level, new Vec3(x, 64, 0)));
        }
        // the cannon shot's MoonExplosionProcedure.execute, as Mixin overwrites it
        MixinMoonExplosionProcedure.execute(level, 0, 63, 0);

        System.out.println("Sound: " + level.sounds);
        level.entities.forEach(entity -> System.out.println("At " + entity.position + ": " + ((LivingEntity) entity).effects));
        Map<String, Integer> counts = new TreeMap<>();
        for (String command : level.m_7654_().m_129892_().performed) {
            // The id sits between the first two double quotes, and merge returns the new count, so
            // 1 marks the first command for that id.
            if (counts.merge(command.split("\"")[1], 1, Integer::sum) == 1) {
                System.out.println("Performed from " + command);
            }
        }
        System.out.println("Summoned per id: " + counts);
    }

}
