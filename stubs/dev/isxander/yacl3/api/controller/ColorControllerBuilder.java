/*
 * Accepts only #RRGGBB text and gives an opaque Color; formatting drops the alpha.
 */
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

/**
 * Replacement for YACL's colour picker: a colour as #RRGGBB.
 */
public class ColorControllerBuilder implements ControllerBuilder<Color> {

    public static ColorControllerBuilder create(Option<Color> option) {
        return new ColorControllerBuilder();
    }

    @Override
    public Color parse(String text) {
        if (!text.matches("#[0-9A-Fa-f]{6}")) {
            throw new IllegalArgumentException("not a #RRGGBB colour: " + text);
        }
        return new Color(Integer.parseInt(text.substring(1), 16));
    }

    @Override
    public String format(Color value) {
        return String.format("#%06X", value.getRGB() & 0xFFFFFF);
    }
}
