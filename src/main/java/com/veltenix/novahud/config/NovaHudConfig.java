/*
 * Holds the HUD settings as mutable public fields on one shared instance, which the renderer reads
 * each frame and which the config screen and the position clamping write; nothing here persists
 * them.
 */
package com.veltenix.novahud.config;

import java.awt.Color;

import net.minecraft.client.Minecraft;

public class NovaHudConfig {

    Minecraft minecraft = Minecraft.getInstance();

    String fps = "FPS: " + minecraft.getFps();

    public static final NovaHudConfig INSTANCE = new NovaHudConfig();

    public boolean showFps = true;
    public boolean showDropshadow = true;
    public boolean showExtraStats = false;
    public Color fpsColor = Color.WHITE;
    public int fpsx = 30;
    public int fpsy = 10;
    public int fpsScale = 100;
    public boolean reactiveColor = false;
}
