package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Stand-in for Fabric API's HUD element: drawn on every frame while no screen is open.
 */
@FunctionalInterface
public interface HudElement {

    void extractRenderState(GuiGraphicsExtractor context, DeltaTracker tickCounter);
}
