package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/**
 * Replacement for YACL's integer slider: a whole number held to its range and rounded to its step.
 */
public class IntegerSliderControllerBuilder implements ControllerBuilder<Integer> {

    private int min;
    private int max;
    private int step = 1;

    public static IntegerSliderControllerBuilder create(Option<Integer> option) {
        return new IntegerSliderControllerBuilder();
    }

    public IntegerSliderControllerBuilder range(int min, int max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public IntegerSliderControllerBuilder step(int step) {
        this.step = step;
        return this;
    }

    @Override
    public Integer parse(String text) {
        int value = Math.max(min, Math.min(max, Integer.parseInt(text)));
        // Steps are counted from the bottom of the range.
        return min + Math.round((value - min) / (float) step) * step;
    }
}
