package net.minecraft.client.gui;

/**
 * Stand-in for the game's font: every character is 6 pixels wide and a line is 9 high.
 */
public class Font {

    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
