// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {

    public final Level level;
    public final Vec3 position;

    public Entity(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20238_(Vec3 pos) {
        return Math.pow(position.x() - pos.x(), 2) + Math.pow(position.y() - pos.y(), 2) + Math.pow(position.z() - pos.z(), 2);
    }

}
