// Minecraft stand-in: keeps its entities and the sounds it plays.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {

    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    public boolean m_5776_() {
        return false;
    }

    /**
     * Tests entity positions against the box, whereas Minecraft tests their bounding boxes.
     */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(e -> type.isInstance(e) && area.contains(e.position)).map(type::cast).filter(filter).toList();
    }

    /**
     * Records "id at pos" instead of playing the sound to players.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.location().id() + " at " + pos);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch,
            boolean distanceDelay) {
    }

}
