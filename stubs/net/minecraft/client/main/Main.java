package net.minecraft.client.main;

import com.terraformersmc.modmenu.gui.ModsScreen;

import dev.isxander.yacl3.gui.YACLScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;

/**
 * Stand-in for the game's start: creates the stand-in game, which loads the mod, then takes
 * commands from standard input, one a line, until quit or the end of input.
 */
public class Main {

    private static double mouseX;
    private static double mouseY;

    /**
     * The args array is never read here, unlike the game's real entry point, which parses its
     * launch options from it before starting the client.
     */
    public static void main(String[] args) throws IOException {
        Minecraft game = new Minecraft();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            try {
                run(game, line.trim());
            } catch (Exception e) {
                System.out.println("error: " + (e.getMessage() != null ? e.getMessage() : e));
            }
        }
    }

    /**
     * Runs one command; when it drew a frame, prints what that frame drew, a line a text.
     */
    public static void run(Minecraft game, String command) throws InterruptedException {
        int framesBefore = game.getFramesDrawn();
        String[] words = command.split("\\s+");
        switch (words[0]) {
            case "frames" -> game.drawFrames(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            case "f3" -> game.getDebugOverlay().toggleOverlay();
            case "modmenu" -> {
                ModsScreen mods = new ModsScreen();
                game.setScreenAndShow(mods);
                mods.openSettings();
            }
            case "set" -> {
                String[] option = command.substring(3).split("=", 2);
                if (option.length < 2) throw new IllegalArgumentException("usage: set NAME=VALUE");
                settings(game).set(option[0].trim(), option[1].trim());
            }
            case "click" -> settings(game).press(command.substring(5).trim());
            case "press", "drag", "release" -> mouse(game, words);
            case "esc" -> screen(game).onClose();
            case "datagen" -> {
                for (DataGeneratorEntrypoint entrypoint : FabricLoader.getInstance()
                        .getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                    entrypoint.onInitializeDataGenerator(new FabricDataGenerator());
                    System.out.println("datagen: ran " + entrypoint.getClass().getName());
                }
            }
            default -> throw new IllegalArgumentException("unknown command: " + words[0]);
        }
        if (game.getFramesDrawn() == framesBefore) return;
        if (game.getLastFrame().isEmpty()) System.out.println("(the frame drew nothing)");
        for (GuiGraphicsExtractor.Drawn drawn : game.getLastFrame()) System.out.println(drawn);
    }

    private static void mouse(Minecraft game, String[] words) {
        Screen screen = screen(game);
        double x = Double.parseDouble(words[1]);
        double y = Double.parseDouble(words[2]);
        MouseButtonEvent event = new MouseButtonEvent(x, y, 0);
        switch (words[0]) {
            case "press" -> screen.mouseClicked(event, false);
            case "drag" -> screen.mouseDragged(event, x - mouseX, y - mouseY);
            default -> screen.mouseReleased(event);
        }
        mouseX = x;
        mouseY = y;
    }

    private static Screen screen(Minecraft game) {
        if (game.screen == null) throw new IllegalStateException("no screen open");
        return game.screen;
    }

    private static YACLScreen settings(Minecraft game) {
        if (!(game.screen instanceof YACLScreen settings)) throw new IllegalStateException("no settings screen open");
        return settings;
    }
}
