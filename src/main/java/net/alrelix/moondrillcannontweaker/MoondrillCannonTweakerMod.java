/*
 * Forge mod entry point: constructing it loads the tweaker config through TweakerConfigManager,
 * and LOGGER gives a logger under the mod id.
 */
package net.alrelix.moondrillcannontweaker;

import net.alrelix.moondrillcannontweaker.config.TweakerConfigManager;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("moondrillcannontweaker")
public class MoondrillCannonTweakerMod {

    public static final Logger LOGGER = LoggerFactory.getLogger("moondrillcannontweaker");

    public MoondrillCannonTweakerMod() {
        TweakerConfigManager.load();
    }

}
