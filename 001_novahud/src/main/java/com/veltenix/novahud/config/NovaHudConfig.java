/*
 * Holds one shared, mutable set of HUD settings that the settings screen writes and the renderer
 * reads each frame.
 */
package com.veltenix.novahud.config;

import java.awt.Color;

public class NovaHudConfig {

    public static final NovaHudConfig INSTANCE = new NovaHudConfig();

    public boolean showFps = true;
    public boolean showDropshadow = true;
    public java.awt.Color fpsColor = java.awt.Color.WHITE;
    public int fpsx = 10; // Default X position
    public int fpsy = 10;
    public int fpsScale = 100;
}
