/*
 * Replaces the moon explosion procedure wholesale. It plays the explosion sound and gives living
 * entities near the blast the trembling effect. Then, on a server level only, it reads the config
 * from TweakerConfigManager and spawns the configured drops by running summon commands. Each item
 * entry becomes scattered item entities and each block entry becomes falling blocks. All are
 * launched from the entry's configured height above the blast column, with counts drawn per entry
 * and per explosion.
 */
package net.alrelix.moondrillcannontweaker.mixin;

import java.util.Comparator;

import net.alrelix.moondrillcannontweaker.config.TweakerConfig;
import net.alrelix.moondrillcannontweaker.config.TweakerConfigManager;
import net.alrelix.moondrillcannontweaker.config.TweakerEntry;
import net.mcreator.terramity.init.TerramityModMobEffects;
import net.mcreator.terramity.procedures.MoonExplosionProcedure;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = MoonExplosionProcedure.class, remap = false)
public class MixinMoonExplosionProcedure {

    /**
     * @reason Rewrite moon explosion loot generation to use config
     */
    @Overwrite
    public static void execute(LevelAccessor world, double x, double y, double z) {
        // Centres the blast on the middle of the block column; the drops and the entity search use
        // these centred coordinates, while the sound uses the raw ones.
        double xPos = x + 0.5;
        double zPos = z + 0.5;

        if (!world.m_5776_() && world instanceof Level eventLevel) {
            if (!eventLevel.m_5776_()) {
                eventLevel.m_5594_(
                        null,
                        BlockPos.m_274561_(x, y, z),
                        ForgeRegistries.SOUND_EVENTS
                                .getValue(new ResourceLocation("terramity:moon_exploding")),
                        SoundSource.BLOCKS,
                        12.0F,
                        1.0F
                );
            } else {
                eventLevel.m_7785_(
                        x,
                        y,
                        z,
                        ForgeRegistries.SOUND_EVENTS
                                .getValue(new ResourceLocation("terramity:moon_exploding")),
                        SoundSource.BLOCKS,
                        12.0F,
                        1.0F,
                        false
                );
            }
        }

        Vec3 center = new Vec3(xPos, y + 1.0, zPos);
        // Entities within 40 units of a point one block above the centre, sorted nearest first;
        // the sort does not change which ones are affected.
        for (Entity entity : world.m_6443_(Entity.class, new AABB(center, center).m_82400_(40.0), e -> true)
                .stream().sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center)))
                .toList()) {
            if (entity instanceof LivingEntity livingEntity && !livingEntity.m_9236_().m_5776_()) {
                // Trembling lasts 60 ticks, three seconds at the normal 20 ticks per second, at
                // the lowest amplifier 0.
                livingEntity.m_7292_(
                        new MobEffectInstance(
                                TerramityModMobEffects.TREMBLING.get(),
                                60,
                                0
                        )
                );
            }
        }

        if (world instanceof ServerLevel level) {
            // Config is fetched on each explosion, but get() reads it from disk only the first
            // time.
            TweakerConfig config = TweakerConfigManager.get();
            Commands commands = level.m_7654_().m_129892_();

            for (TweakerEntry entry : config.items) {
                if (!entry.valid()) continue;
                // Each entry gets its own command source placed at (xPos, yLevel, zPos) with
                // permission level 4, so the relative ~ coordinates in the commands resolve to
                // that point; with the default yLevel 320 everything spawns at height 320 above
                // the blast.
                CommandSourceStack commandSourceStack = new CommandSourceStack(
                        CommandSource.f_80164_,
                        new Vec3(xPos, entry.yLevel, zPos),
                        Vec2.f_82462_,
                        level,
                        4,
                        "",
                        Component.m_237113_(""),
                        level.m_7654_(),
                        null
                ).m_81324_();

                // The count is drawn from dropRange[0] and dropRange[1] once per entry; with the
                // default 60 and 90 for moonstone rock that is between 60 and 90 summon commands,
                // each placing one item up to 55 blocks away in x and z.
                for (int i = 0, n = Mth.m_216271_(RandomSource.m_216327_(), entry.dropRange[0], entry.dropRange[1]); i < n; i++) {
                    // Each item has Count 1 and a random motion of up to 1.5 horizontally and 1.0
                    // vertically; entry.name is placed inside the NBT string as written, so it
                    // must be a plain registry id such as terramity:moonstone_rock.
                    commands.m_230957_(
                            commandSourceStack,
                            "summon minecraft:item ~" + Mth.m_216263_(RandomSource.m_216327_(), -55.0, 55.0) + " ~ ~"
                                    + Mth.m_216263_(RandomSource.m_216327_(), -55.0, 55.0) + " {Item:{id:\"" + entry.name
                                    + "\",Count:1,Motion:[" + Mth.m_216263_(RandomSource.m_216327_(), -1.5, 1.5) + ","
                                    + Mth.m_216263_(RandomSource.m_216327_(), -1.0, 1.0) + ","
                                    + Mth.m_216263_(RandomSource.m_216327_(), -1.5, 1.5) + "]}}"
                    );
                }
            }

            for (TweakerEntry entry : config.blocks) {
                if (!entry.valid()) continue;
                // Same source set-up as for items, at the block entry's own height.
                CommandSourceStack commandSourceStack = new CommandSourceStack(
                        CommandSource.f_80164_,
                        new Vec3(xPos, entry.yLevel, zPos),
                        Vec2.f_82462_,
                        level,
                        4,
                        "",
                        Component.m_237113_(""),
                        level.m_7654_(),
                        null
                ).m_81324_();

                for (int i = 0, n = Mth.m_216271_(RandomSource.m_216327_(), entry.dropRange[0], entry.dropRange[1]); i < n; i++) {
                    // Falling blocks spawn exactly at the source point, without the 55-block
                    // spread, and scatter only through their random motion; DropItem:0 keeps them
                    // from dropping an item if they cannot land as a block.
                    commands.m_230957_(
                            commandSourceStack,
                            "summon minecraft:falling_block ~ ~ ~ {BlockState:{Name:\"" + entry.name
                                    + "\"},Time:1,Motion:[" + Mth.m_216263_(RandomSource.m_216327_(), -1.5, 1.5) + ","
                                    + Mth.m_216263_(RandomSource.m_216327_(), -1.0, 1.0) + ","
                                    + Mth.m_216263_(RandomSource.m_216327_(), -1.5, 1.5) + "],DropItem:0,CancelDrop:0}"
                    );
                }
            }
        }
    }

}
