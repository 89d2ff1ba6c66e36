package net.fabricmc.api;

/**
 * Stand-in for Fabric's client entrypoint: the game calls it once when it starts.
 */
public interface ClientModInitializer {

    void onInitializeClient();
}
