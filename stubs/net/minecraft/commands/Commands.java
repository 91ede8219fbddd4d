// Minecraft stand-in: keeps each command performed, after its source's position.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {

    public final List<String> performed = new ArrayList<>();

    /**
     * Only records the command, unlike Minecraft, which runs it.
     */
    public int m_230957_(CommandSourceStack source, String command) {
        performed.add(source.position + " " + command);
        return 1;
    }

}
