/*
 * Registers a HUD layer that draws an FPS readout centred on a point held in NovaHudConfig, scaled
 * by a percentage and coloured either by a fixed setting or by FPS bands. Each frame both reads
 * and writes the shared config: a 0,0 position becomes the screen centre, and clampHudPosition
 * pulls the point back so the text stays on screen. In this class FpsTracker.update is called only
 * from the extra-stats branch, so its figures advance only while that option is on.
 */
package com.veltenix.novahud;

import com.veltenix.novahud.config.NovaHudConfig;

import java.awt.Color;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class NovaHudClient implements ClientModInitializer {

    private Color color;

    /**
     * Keeps the text's half-size plus 5 pixels of padding inside the scaled screen, so the
     * position stays a centre point. At scale 200 with text 100 wide, halfWidth is 100 and fpsx
     * ends up between 105 and screenWidth - 105.
     */
    private void clampHudPosition() {
        float scalefps = NovaHudConfig.INSTANCE.fpsScale / 100f;
        int fpsPadding = 5;

        String fpsText = NovaHudConfig.INSTANCE.showExtraStats
                ? "FPS: " + minecraft.getFps()
                + " | Avg: " + FpsTracker.getAverage()
                + " | Min: " + FpsTracker.getMin()
                + " | Max: " + FpsTracker.getMax()
                : "FPS: " + minecraft.getFps();

        int halfWidth = (int) (minecraft.font.width(fpsText) * scalefps / 2f);
        int halfHeight = (int) (minecraft.font.lineHeight * scalefps / 2f);

        int screenWidth = minecraft.getWindow().getGuiScaledWidth();
        int screenHeight = minecraft.getWindow().getGuiScaledHeight();

        // If the text is wider than the screen, the max bound wins and x is pinned to halfWidth +
        // padding.
        NovaHudConfig.INSTANCE.fpsx = Math.max(halfWidth + fpsPadding,
                Math.min(screenWidth - halfWidth - fpsPadding,
                        NovaHudConfig.INSTANCE.fpsx));
        NovaHudConfig.INSTANCE.fpsy = Math.max(halfHeight + fpsPadding,
                Math.min(screenHeight - halfHeight - fpsPadding,
                        NovaHudConfig.INSTANCE.fpsy));
    }

    Minecraft minecraft = Minecraft.getInstance();

    @Override
    public void onInitializeClient() {
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("novahud", "fps"), (guiGraphics, deltaTracker) -> {
            if (minecraft.getDebugOverlay().showDebugScreen()) return;
            if (!NovaHudConfig.INSTANCE.showFps) return;

            // Both coordinates being zero is the request written by the Reset FPS Position button;
            // for a 640x360 scaled window the point becomes 320,180.
            if (NovaHudConfig.INSTANCE.fpsx == 0 && NovaHudConfig.INSTANCE.fpsy == 0) {
                NovaHudConfig.INSTANCE.fpsx = minecraft.getWindow().getGuiScaledWidth() / 2;
                NovaHudConfig.INSTANCE.fpsy = minecraft.getWindow().getGuiScaledHeight() / 2;
            }

            String fpsText;
            if (NovaHudConfig.INSTANCE.showExtraStats) {
                FpsTracker.update();
                fpsText = "FPS: " + minecraft.getFps() + " | Avg: " + FpsTracker.getAverage() + " | Min: " +  FpsTracker.getMin() + " | Max: " + FpsTracker.getMax();
                clampHudPosition();
            }
            else {
                fpsText = "FPS: " + minecraft.getFps();
                clampHudPosition();
            }
            // fpsScale is a percentage, so 150 becomes 1.5.
            float scale = NovaHudConfig.INSTANCE.fpsScale / 100f;
            int width = minecraft.font.width(fpsText);
            int height = minecraft.font.lineHeight;


            // The push and pop keep the translate and scale limited to this text.
            guiGraphics.pose().pushMatrix();
            guiGraphics.pose().translate(NovaHudConfig.INSTANCE.fpsx, NovaHudConfig.INSTANCE.fpsy);
            guiGraphics.pose().scale(scale, scale);

            // The bands cover every integer: 75 FPS passes the second test and gives yellow, and
            // 29 gives red.
            if (NovaHudConfig.INSTANCE.reactiveColor) {
                if (minecraft.getFps() >= 90) {
                    color = Color.GREEN;
                } else if (minecraft.getFps() >= 60 && minecraft.getFps() < 90){
                    color = Color.YELLOW;
                } else if (minecraft.getFps() >= 30 && minecraft.getFps() < 60) {
                    color = Color.ORANGE;
                } else if (minecraft.getFps() < 30) {
                    color = Color.RED;
                }

            } else {
                color = NovaHudConfig.INSTANCE.fpsColor;
            }
            // Drawing at minus half the unscaled size, after translating and then scaling, places
            // the text's centre exactly on fpsx,fpsy.
            guiGraphics.text(minecraft.font, fpsText, -width / 2, -height / 2, color.getRGB(), NovaHudConfig.INSTANCE.showDropshadow);
            guiGraphics.pose().popMatrix();

            // Clamping again after drawing keeps the stored point in range for the next frame and
            // for anything else that reads the config.
            clampHudPosition();
        });

    }
}
