// Terramity stand-in.
package net.mcreator.terramity.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.RegistryObject;

public class TerramityModMobEffects {

    public static final RegistryObject<MobEffect> TREMBLING = new RegistryObject<>(new MobEffect("terramity:trembling"));

}
