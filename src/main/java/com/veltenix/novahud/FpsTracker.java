/*
 * Derives frame rate from the time between calls to update, which are expected once per drawn
 * frame, and keeps a rolling history of one-second readings in static state that the min, max and
 * average getters summarize.
 */
package com.veltenix.novahud;

import java.util.ArrayDeque;
import java.util.Deque;

public class FpsTracker {

    private static final Deque<Integer> samples = new ArrayDeque<>();
    private static final int MAX_SAMPLES = 100;

    /**
     * Starts at class load, so a first delta over a second is discarded.
     */
    private static long lastTime = System.nanoTime();
    private static long accumulatedTime = 0;
    private static int frameCount = 0;
    private static int currentFps = 0;

    public static void update() {
        long now = System.nanoTime();
        long delta = now - lastTime;
        lastTime = now;
        // A gap of over a second means update was not called for a while: skip it, it is no frame.
        if (delta > 1_000_000_000L) return;

        accumulatedTime += delta;
        frameCount++;

        if (accumulatedTime >= 1_000_000_000L) { // 1 second
            // Example: 240 frames across 1,004,000,000 ns gives 240 * 1e9 / 1.004e9 = 239.04,
            // which rounds to 239.
            currentFps = (int)Math.round(frameCount * 1_000_000_000.0 / accumulatedTime);
            samples.addLast(currentFps);
            while (samples.size() > MAX_SAMPLES) samples.removeFirst();

            accumulatedTime = 0;
            frameCount = 0;
        }
    }

    public static int getCurrent() { return currentFps; }

    public static int getMin() {
        // Before the first full second there are no samples, so min, max and average all fall back
        // to currentFps, which is still 0 then.
        return samples.stream().min(Integer::compareTo).orElse(currentFps);
    }

    public static int getMax() {
        return samples.stream().max(Integer::compareTo).orElse(currentFps);
    }

    public static int getAverage() {
        return (int)Math.round(
                samples.stream()
                        .mapToInt(Integer::intValue)
                        .average()
                        .orElse(currentFps)
        );
    }

}
