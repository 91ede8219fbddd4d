// Forge stand-in.
package net.minecraftforge.registries;

import java.util.function.Supplier;

/**
 * Holds its value from the start, whereas Forge's get throws before registration.
 */
public record RegistryObject<T>(T get) implements Supplier<T> {
}
