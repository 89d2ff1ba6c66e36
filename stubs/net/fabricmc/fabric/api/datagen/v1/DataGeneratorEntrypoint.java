package net.fabricmc.fabric.api.datagen.v1;

/**
 * Stand-in for Fabric API's data generation entrypoint, called once a data generation run.
 */
public interface DataGeneratorEntrypoint {

    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
