package net.minecraft.client;

/**
 * Stand-in for the game's tick counter, handed to each HUD element; the mod reads nothing from it.
 */
public class DeltaTracker {
}
