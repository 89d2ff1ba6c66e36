/*
 * Shows the FPS readout on an editor screen and lets the player drag it to a new position, writing
 * the position straight into the shared config. Each render builds the readout text, stores it in
 * the fps field, clamps the position and draws the text centred and scaled at that point. A left
 * click inside the scaled text box starts a drag and records where it was grabbed. Drag events
 * then move the position, and any release ends the drag.
 */
package com.veltenix.novahud.config;

import com.veltenix.novahud.FpsTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class HudEditorScreen extends Screen {

    private final Minecraft minecraft = Minecraft.getInstance();
    /**
     * Set only by a left click that lands inside the text box, and cleared on any button release.
     */
    private boolean dragging = false;
    /**
     * Distance from the text centre to the grab point, so the text keeps the same spot under the
     * cursor instead of jumping its centre to the mouse.
     */
    private int offsetX, offsetY;

    public HudEditorScreen() {
        super(Component.literal("NovaHUD Editor"));

        // If coordinates are unset (0,0), default to center of screen
        if (NovaHudConfig.INSTANCE.fpsx == 0 && NovaHudConfig.INSTANCE.fpsy == 0) {
            // Uses the window's GUI-scaled size, the coordinate space the position is drawn in.
            NovaHudConfig.INSTANCE.fpsx = minecraft.getWindow().getGuiScaledWidth() / 2;
            NovaHudConfig.INSTANCE.fpsy = minecraft.getWindow().getGuiScaledHeight() / 2;
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);

        // Make sure FPS stays in bounds
        clampHudPosition();
        fps = "FPS: " + minecraft.getFps();
        if (NovaHudConfig.INSTANCE.showExtraStats) {
            clampHudPosition();
            fps = "FPS: " + minecraft.getFps() + " | Avg: " + FpsTracker.getAverage() + " | Min: " + FpsTracker.getMin() + " | Max: " + FpsTracker.getMax();
        } else {
            clampHudPosition();
            fps = "FPS: " + minecraft.getFps();
        }
        // The config scale is a percentage, so 150 gives a factor of 1.5.
        float scale = NovaHudConfig.INSTANCE.fpsScale / 100f;
        int width = font.width(fps);
        int height = font.lineHeight;

        context.pose().pushMatrix();

        // Translating and then scaling makes the text, drawn at minus half its size, centred on
        // the stored point and scaled around it.
        context.pose().translate(NovaHudConfig.INSTANCE.fpsx, NovaHudConfig.INSTANCE.fpsy);
        context.pose().scale(scale, scale);

        context.text(font, fps, -width / 2, -height / 2, NovaHudConfig.INSTANCE.fpsColor.getRGB(), NovaHudConfig.INSTANCE.showDropshadow);
        context.pose().popMatrix();

        // Draw hint text
        String hint = "ESC to save";
        int hintWidth = font.width(hint);
        // Keeps the hint 10 pixels in from the bottom-right corner.
        context.text(font, hint, this.width - hintWidth - 10, this.height - font.lineHeight - 10, 0xFFFFFFFF, true);

    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubled) {
        if (event.button() == 0) { // Left click
            float scale = NovaHudConfig.INSTANCE.fpsScale / 100f;
            // For example, text 40 wide at scale 1.5 gives a box 60 wide, so a centre at x 100
            // accepts clicks from 70 to 130.
            int scaledWidth = (int) (font.width(fps) * scale);
            int scaledHeight = (int) (font.lineHeight * scale);
            int minX = NovaHudConfig.INSTANCE.fpsx - scaledWidth / 2;
            int maxX = minX + scaledWidth;
            int minY = NovaHudConfig.INSTANCE.fpsy - scaledHeight / 2;
            int maxY = minY + scaledHeight;

            // Check bounds to start dragging
            if (event.x() >= minX && event.x() <= maxX && event.y() >= minY && event.y() <= maxY) {
                dragging = true;
                offsetX = (int) event.x() - NovaHudConfig.INSTANCE.fpsx;
                offsetY = (int) event.y() - NovaHudConfig.INSTANCE.fpsy;
                return true;
            }
        }
        return super.mouseClicked(event, doubled);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double x, double y) {
        if (dragging) {
            clampHudPosition();
            // Update coordinates while dragging
            NovaHudConfig.INSTANCE.fpsx = (int) event.x() - offsetX;
            NovaHudConfig.INSTANCE.fpsy = (int) event.y() - offsetY;
            return true;
        }
        return super.mouseDragged(event, x, y);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        dragging = false;
        return super.mouseReleased(event);
    }

    private void clampHudPosition() {
        // Calculate half the scaled size of the FPS text
        float scale = NovaHudConfig.INSTANCE.fpsScale / 100f;
        String fps;
        if (NovaHudConfig.INSTANCE.showExtraStats) {
            fps = "FPS: " + minecraft.getFps() + " | Avg: " + FpsTracker.getAverage() + " | Min: " + FpsTracker.getMin() + " | Max: " + FpsTracker.getMax();
        } else {
            fps = "FPS: " + minecraft.getFps();
        }
        int halfWidth = (int) (font.width(fps) * scale / 2);
        int halfHeight = (int) (font.lineHeight * scale / 2);

        // Keeps the centre at least half the scaled size from each edge, e.g. width 320, halfWidth
        // 30 and fpsx 310 give min(290, 310) = 290, then max(30, 290) = 290.
        NovaHudConfig.INSTANCE.fpsx = Math.max(halfWidth, Math.min(width - halfWidth, NovaHudConfig.INSTANCE.fpsx));
        NovaHudConfig.INSTANCE.fpsy = Math.max(halfHeight, Math.min(height - halfHeight, NovaHudConfig.INSTANCE.fpsy));
    }
    /**
     * Holds the readout text from the last render, which mouseClicked uses to size the hit box.
     */
    String fps;
}
