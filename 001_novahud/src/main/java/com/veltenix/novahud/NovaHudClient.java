/*
 * Registers a HUD element, added after the existing ones, that draws the current frame rate. Each
 * frame it reads the position, colour, shadow and scale live from the shared config instance, so
 * changes made in the settings screen apply without a restart.
 */
package com.veltenix.novahud;

import com.veltenix.novahud.config.NovaHudConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class NovaHudClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("novahud", "fps"),
                (context, tickCounter) -> {

                    Minecraft mc = Minecraft.getInstance();

                    // Hide when F3 debug is open
                    if (mc.getDebugOverlay().showDebugScreen()) return;
                    // Hide if disabled in config
                    if (!NovaHudConfig.INSTANCE.showFps) return;

                    // The scale is applied to the pose stack before drawing, so the configured x
                    // and y are scaled too: with fpsScale 200 and fpsx 10, the text lands at 20 on
                    // screen. Popping afterwards keeps other HUD elements unscaled.
                    context.pose().pushMatrix();
                    // Apply the configured scale (percent)
                    context.pose().scale(NovaHudConfig.INSTANCE.fpsScale / 100f, NovaHudConfig.INSTANCE.fpsScale / 100f);

                    context.text(
                        mc.font,
                        "FPS: " + mc.getFps(),
                        NovaHudConfig.INSTANCE.fpsx, // X Position
                        NovaHudConfig.INSTANCE.fpsy, // Y Position
                        NovaHudConfig.INSTANCE.fpsColor.getRGB(), // Color
                        NovaHudConfig.INSTANCE.showDropshadow // Drop shadow (based on your config)
                    );
                    context.pose().popMatrix();
                }
        );
    }
}
