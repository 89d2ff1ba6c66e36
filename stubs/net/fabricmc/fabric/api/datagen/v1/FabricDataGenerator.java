package net.fabricmc.fabric.api.datagen.v1;

/**
 * Stand-in for Fabric API's data generator: the mod registers nothing with it, so it holds nothing.
 */
public class FabricDataGenerator {
}
