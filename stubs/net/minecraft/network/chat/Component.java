// Minecraft stand-in.
package net.minecraft.network.chat;

public interface Component {

    /**
     * The text is dropped here, unlike Minecraft's literal component.
     */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent();
    }

}
