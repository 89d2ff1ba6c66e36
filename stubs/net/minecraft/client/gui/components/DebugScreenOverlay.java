package net.minecraft.client.gui.components;

/**
 * Stand-in for the F3 debug screen: only whether it is shown.
 */
public class DebugScreenOverlay {

    private boolean shown;

    public boolean showDebugScreen() {
        return shown;
    }

    /**
     * What F3 does.
     */
    public void toggleOverlay() {
        shown = !shown;
    }
}
