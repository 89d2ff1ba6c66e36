package com.veltenix.novahud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.gui.ModsScreen;
import com.veltenix.novahud.config.HudEditorScreen;
import com.veltenix.novahud.config.NovaHudConfig;

import java.awt.Color;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Drawn;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the mod through the stand-in game, with the start's own commands.
 */
class NovaHudTest {

    // Created once: it loads the mod from fabric.mod.json before the settings are touched.
    static final Minecraft game = new Minecraft();
    /**
     * Tests change settings by writing this object's fields directly, and the assertions below
     * expect the HUD and the editor to draw from them.
     */
    static final NovaHudConfig config = NovaHudConfig.INSTANCE;

    @BeforeEach
    void reset() {
        // The singleton stays in place, so a fresh instance only supplies the defaults, which are
        // copied field by field. A setting that is not copied here carries over from one test into
        // the next.
        NovaHudConfig fresh = new NovaHudConfig();
        config.showFps = fresh.showFps;
        config.showDropshadow = fresh.showDropshadow;
        config.showExtraStats = fresh.showExtraStats;
        config.fpsColor = fresh.fpsColor;
        config.fpsx = fresh.fpsx;
        config.fpsy = fresh.fpsy;
        config.fpsScale = fresh.fpsScale;
        config.reactiveColor = fresh.reactiveColor;
        game.screen = null;
        // F3 is a toggle, so it is pressed only while shown; every test then starts with the
        // overlay hidden.
        if (game.getDebugOverlay().showDebugScreen()) game.getDebugOverlay().toggleOverlay();
    }

    private static void run(String... commands) throws InterruptedException {
        // The commands run in order on the shared game, so each one sees the screen and settings
        // that the earlier ones left.
        for (String command : commands) Main.run(game, command);
    }

    // The first text of the last frame: the FPS text on the HUD and in the editor.
    private static Drawn fpsText() {
        // Throws IndexOutOfBoundsException when the frame drew nothing, so use it only where text
        // is expected.
        return game.getLastFrame().get(0);
    }

    @Test
    void hudDrawsTheGameFpsCentredOnItsPosition() throws Exception {
        // The assertion below needs a counted FPS, which the stub sets only once a full second of
        // frames has passed.
        run("frames 70 60");
        Drawn text = fpsText();
        assertTrue(game.getFps() > 0);
        assertEquals("FPS: " + game.getFps(), text.text());
        // For example, "FPS: 60" is 7 characters, or 42 pixels, so x is fpsx - 21; y is fpsy - 4
        // because 9 / 2 rounds down.
        assertEquals(config.fpsx - text.text().length() * 6 / 2, text.x());
        assertEquals(config.fpsy - 9 / 2, text.y());
        assertEquals(Color.WHITE.getRGB(), text.color());
        assertTrue(text.shadow());

        // With F3 shown the HUD draws nothing. F3 is turned back off before showFps is checked on
        // its own.
        run("f3", "frames 1 60");
        assertTrue(game.getLastFrame().isEmpty());
        run("f3");
        config.showFps = false;
        run("frames 1 60");
        assertTrue(game.getLastFrame().isEmpty());
    }

    @Test
    void settingsFromModMenuReachTheHud() throws Exception {
        // The first Esc leaves the settings for their parent, the mod list; the second returns to
        // the game. An FPS Size of 200 is expected to draw at scale 2.0.
        run("modmenu", "set Show FPS=false", "set Change FPS Color=#FF0000", "set FPS Size=200", "esc");
        assertInstanceOf(ModsScreen.class, game.screen);
        run("esc");
        assertNull(game.screen);
        // Returning to the game draws one HUD frame, and that frame is empty while Show FPS is
        // off.
        assertTrue(game.getLastFrame().isEmpty());

        run("modmenu", "set Show FPS=true", "esc", "esc");
        assertEquals(0xFFFF0000, fpsText().color());
        assertEquals(2.0f, fpsText().scale());
    }

    @Test
    void extraStatsCarryFpsTrackerFigures() throws Exception {
        config.showExtraStats = true;
        run("frames 70 60");
        Matcher stats = Pattern.compile("FPS: \\d+ \\| Avg: (\\d+) \\| Min: (\\d+) \\| Max: (\\d+)").matcher(fpsText().text());
        assertTrue(stats.matches(), fpsText().text());
        assertTrue(FpsTracker.getMax() > 0);
        assertEquals(FpsTracker.getAverage(), Integer.parseInt(stats.group(1)));
        assertEquals(FpsTracker.getMin(), Integer.parseInt(stats.group(2)));
        assertEquals(FpsTracker.getMax(), Integer.parseInt(stats.group(3)));

        // Turned off for a while and back on: the pause leaves no near-zero sample.
        int min = FpsTracker.getMin();
        config.showExtraStats = false;
        run("frames 50 20");
        config.showExtraStats = true;
        run("frames 80 60");
        // The bound is the lower of the earlier minimum and 40, so any sample taken across the
        // 20-per-second stretch would fail it.
        assertTrue(FpsTracker.getMin() >= Math.min(min, 40), min + " " + FpsTracker.getMin());
    }

    @Test
    void reactiveColourFollowsTheFpsBand() throws Exception {
        config.reactiveColor = true;
        // Rates well inside each band; the colour is checked against the FPS the frame drew.
        for (int rate : new int[] {150, 75, 45, 15}) {
            // rate * 6 / 5 frames last 1.2 seconds at any rate (180 frames at 150), so the FPS is
            // recounted at each rate.
            run("frames " + rate * 6 / 5 + " " + rate);
            int fps = Integer.parseInt(fpsText().text().substring("FPS: ".length()));
            Color band = fps >= 90 ? Color.GREEN : fps >= 60 ? Color.YELLOW : fps >= 30 ? Color.ORANGE : Color.RED;
            assertEquals(band.getRGB(), fpsText().color(), "at " + fps + " FPS");
        }
    }

    @Test
    void editLayoutDragsTheText() throws Exception {
        run("modmenu", "click Edit Layout");
        assertInstanceOf(HudEditorScreen.class, game.screen);
        int x = config.fpsx;
        int y = config.fpsy;
        // The press lands on the text's centre, and the position is expected to move by the
        // pointer's offset of 50 and 30.
        run("press " + x + " " + y, "drag " + (x + 50) + " " + (y + 30), "release " + (x + 50) + " " + (y + 30));
        assertEquals(x + 50, config.fpsx);
        assertEquals(y + 30, config.fpsy);
        run("esc");
        assertNull(game.screen);
    }

    @Test
    void resetFpsPositionCentresTheText() throws Exception {
        config.fpsx = 100;
        config.fpsy = 50;
        run("modmenu", "click Reset FPS Position");
        assertEquals(0, config.fpsx);
        assertEquals(0, config.fpsy);
        run("esc", "esc");
        // A position of 0,0 stands for the screen centre, 213 by 120, less half the text's size.
        assertEquals(427 / 2 - fpsText().text().length() * 6 / 2, fpsText().x());
        assertEquals(240 / 2 - 9 / 2, fpsText().y());
    }

    @Test
    void hudClampKeepsTheTextFivePixelsInside() throws Exception {
        config.fpsx = 1000;
        config.fpsy = -50;
        run("frames 1 60");
        // The HUD clamps with a 5-pixel margin and writes the result back to the settings. With a
        // 7-character text, x is 427 - 21 - 5 = 401, and -50 becomes 4 + 5 = 9.
        assertEquals(427 - fpsText().text().length() * 6 / 2 - 5, config.fpsx);
        assertEquals(9 / 2 + 5, config.fpsy);
    }

    @Test
    void editorClampsADragPastTheEdgeAndIgnoresAPressOffTheText() throws Exception {
        run("modmenu", "click Edit Layout");
        // 400,200 misses the text at its default position, so the drag leaves the defaults of 30
        // and 10 unchanged.
        run("press 400 200", "drag 300 150", "release 300 150");
        assertEquals(30, config.fpsx);
        assertEquals(10, config.fpsy);

        run("press 30 10", "drag 1000 1000", "release 1000 1000", "frames 1 60");
        // The editor is still open and draws this frame, so its own clamp applies, with no 5-pixel
        // margin; y is 240 - 4 = 236.
        assertEquals(427 - fpsText().text().length() * 6 / 2, config.fpsx);
        assertEquals(240 - 9 / 2, config.fpsy);
    }

    @Test
    void fpsTrackerKeepsMinAverageAndMaxOfItsSamples() throws Exception {
        config.showExtraStats = true;
        // A full second at each rate lands one sample near it.
        run("frames 220 100", "frames 44 20");
        int min = FpsTracker.getMin();
        int average = FpsTracker.getAverage();
        int max = FpsTracker.getMax();
        // The run at 100 should give a sample near 100 and the run at 20 a sample near 20.
        assertTrue(max >= 80 && min <= 30, min + " " + max);
        assertTrue(min < average && average < max, min + " " + average + " " + max);
    }
}
