package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for the game's draw context: nothing is rendered, each text call is recorded where the
 * pose puts it.
 */
public class GuiGraphicsExtractor {

    /**
     * One text call: the screen position of its top-left after the pose, the pose's scale, and
     * the ARGB colour.
     */
    public record Drawn(String text, float x, float y, float scale, int color, boolean shadow) {
        @Override
        public String toString() {
            return String.format("\"%s\" at %s,%s scale %s color #%08X%s",
                    text, whole(x), whole(y), scale, color, shadow ? " shadow" : "");
        }

        // To two decimals, and without them for a whole number.
        private static String whole(float value) {
            return String.valueOf(Math.round(value * 100) / 100f).replaceAll("\\.0$", "");
        }
    }

    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<Drawn> drawn = new ArrayList<>();

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        drawn.add(new Drawn(text, at.x, at.y, pose.m00, color, shadow));
    }

    public List<Drawn> drawn() {
        return drawn;
    }
}
