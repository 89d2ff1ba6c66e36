package com.mojang.blaze3d.platform;

/**
 * Stand-in for the game window: a fixed 854 x 480 window at GUI scale 2.
 */
public class Window {

    private final int width = 854;
    private final int height = 480;
    private final int guiScale = 2;

    public int getGuiScaledWidth() {
        return width / guiScale;
    }

    public int getGuiScaledHeight() {
        return height / guiScale;
    }
}
