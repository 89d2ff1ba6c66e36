/*
 * Accepts only the exact lowercase text true or false.
 */
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/**
 * Replacement for YACL's tick box: true or false.
 */
public class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {

    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder();
    }

    @Override
    public Boolean parse(String text) {
        if (!text.equals("true") && !text.equals("false")) {
            throw new IllegalArgumentException("not true or false: " + text);
        }
        return Boolean.parseBoolean(text);
    }
}
