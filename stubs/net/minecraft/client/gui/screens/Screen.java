package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Stand-in for the game's screen: draws nothing and takes no input until a subclass does.
 */
public class Screen {

    protected final Component title;
    /**
     * Set by the game when the screen opens.
     */
    public int width;
    public int height;
    public Font font;

    protected Screen(Component title) {
        this.title = title;
    }

    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
    }

    /**
     * This always returns false, unlike the game's Screen, which passes the click on to its child
     * widgets.
     */
    public boolean mouseClicked(MouseButtonEvent event, boolean doubled) {
        return false;
    }

    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        return false;
    }

    public boolean mouseReleased(MouseButtonEvent event) {
        return false;
    }

    /**
     * What Esc does: back to the game.
     */
    public void onClose() {
        Minecraft.getInstance().setScreenAndShow(null);
    }
}
