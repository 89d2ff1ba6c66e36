package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.Screen;

/**
 * Stand-in for Minecraft's client, not the game: it counts frames as the game does, draws the HUD
 * or the open screen, and keeps what the last frame drew.
 */
public class Minecraft {

    private static Minecraft instance;

    public final Font font = new Font();
    private final Window window = new Window();
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();
    private final DeltaTracker deltaTracker = new DeltaTracker();
    /**
     * The open screen, or null while playing.
     */
    public Screen screen;

    private int fps;
    private int framesThisSecond;
    private long secondStart = System.nanoTime();
    private int framesDrawn;
    private List<GuiGraphicsExtractor.Drawn> lastFrame = List.of();

    public Minecraft() {
        // The mod's fields read the instance while they are created, so it is set first.
        instance = this;
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /**
     * The frames drawn in the last full second of real time.
     */
    public int getFps() {
        return fps;
    }

    public DebugScreenOverlay getDebugOverlay() {
        return debugOverlay;
    }

    public Window getWindow() {
        return window;
    }

    /**
     * Opens screen, or returns to the game when it is null, and draws it once.
     */
    public void setScreenAndShow(Screen screen) {
        // Only width, height and font are set, unlike the game, which also calls the screen's
        // init.
        if (screen != null) {
            screen.width = window.getGuiScaledWidth();
            screen.height = window.getGuiScaledHeight();
            screen.font = font;
        }
        this.screen = screen;
        drawFrame();
    }

    /**
     * Draws count frames paced at rate a second of real time.
     */
    public void drawFrames(int count, int rate) throws InterruptedException {
        long start = System.nanoTime();
        for (int i = 0; i < count; i++) {
            long wait = start + i * 1_000_000_000L / rate - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
            drawFrame();
        }
    }

    /**
     * Draws the HUD elements in the order registered, or the open screen, and counts the frame.
     */
    public void drawFrame() {
        // Once a second of real time has passed, the FPS becomes the frames drawn in it.
        long now = System.nanoTime();
        if (now - secondStart >= 1_000_000_000L) {
            fps = framesThisSecond;
            framesThisSecond = 0;
            secondStart = now;
        }
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // While a screen is open, the HUD is not drawn, unlike in-game, where the HUD shows
        // beneath the screen.
        if (screen == null) {
            for (HudElement element : HudElementRegistry.elements()) element.extractRenderState(graphics, deltaTracker);
        } else {
            screen.extractRenderState(graphics, 0, 0, 0);
        }
        lastFrame = graphics.drawn();
        framesDrawn++;
        framesThisSecond++;
    }

    public int getFramesDrawn() {
        return framesDrawn;
    }

    /**
     * What each text call of the last frame drew, in order.
     */
    public List<GuiGraphicsExtractor.Drawn> getLastFrame() {
        return lastFrame;
    }
}
