// Terramity stand-in, whose execute the mixin overwrites.
package net.mcreator.terramity.procedures;

import net.minecraft.world.level.LevelAccessor;

public class MoonExplosionProcedure {

    public static void execute(LevelAccessor world, double x, double y, double z) {
    }

}
