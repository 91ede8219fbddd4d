// Minecraft stand-in: keeps the effects it is given.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {

    public final List<MobEffectInstance> effects = new ArrayList<>();

    public LivingEntity(Level level, Vec3 position) {
        super(level, position);
    }

    /**
     * Appends every effect, whereas Minecraft's merges one already active.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        return effects.add(effect);
    }

}
