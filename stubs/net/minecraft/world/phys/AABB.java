// Minecraft stand-in.
package net.minecraft.world.phys;

/**
 * Corners are kept as given, not sorted into min and max as Minecraft's constructor does.
 */
public record AABB(Vec3 min, Vec3 max) {

    public AABB m_82400_(double value) {
        return new AABB(new Vec3(min.x() - value, min.y() - value, min.z() - value),
                new Vec3(max.x() + value, max.y() + value, max.z() + value));
    }

    public boolean contains(Vec3 pos) {
        return pos.x() >= min.x() && pos.x() < max.x() && pos.y() >= min.y() && pos.y() < max.y()
                && pos.z() >= min.z() && pos.z() < max.z();
    }

}
