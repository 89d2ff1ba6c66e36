/*
 * Builds a YACL settings screen with one HUD category. Every option reads from and writes to the
 * shared config instance through getter and setter bindings. The rows are toggles for showing the
 * frame rate and its shadow, a colour picker, a button that opens the layout editor, and a size
 * slider. Each binding also has a default value, and each of these defaults matches the field
 * initialiser in the config class.
 */
package com.veltenix.novahud.config;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen {

    /**
     * The parent is the screen to go back to when this one closes, and it is passed straight to
     * generateScreen. The rows appear in the order the option calls are made. The size slider
     * limits fpsScale to 50 through 300 in steps of 10, so the renderer's division by 100 gives
     * factors from 0.5 to 3.0. The default of 100 means unscaled text.
     */
    public static Screen create(Screen parent) {
        // This is fetched once and captured by the Edit Layout button action, which switches the
        // display to a new HudEditorScreen each time the button is pressed.
        Minecraft minecraft = Minecraft.getInstance();

        // The colour binding stores a java.awt.Color object. The HUD renderer turns it into a
        // single int with getRGB each frame, which packs alpha, red, green and blue together, so
        // white becomes 0xFFFFFFFF.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.literal("NovaHUD"))
                .category(ConfigCategory.createBuilder()
                        .name(Component.literal("HUD"))

                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Show FPS"))
                                .description(OptionDescription.of(
                                        Component.literal("Shows your current FPS.")
                                ))
                                .binding(
                                        true,
                                        () -> NovaHudConfig.INSTANCE.showFps,
                                        v -> NovaHudConfig.INSTANCE.showFps = v
                                )
                                .controller(TickBoxControllerBuilder::create)
                                .build())

                                .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Show FPS Dropshadow"))
                                .description(OptionDescription.of(
                                        Component.literal("Toggles the dropshadow of the FPS.")
                                ))
                                .binding(
                                true,
                                () -> NovaHudConfig.INSTANCE.showDropshadow,
                                v -> NovaHudConfig.INSTANCE.showDropshadow = v
                        )
                                .controller(TickBoxControllerBuilder::create)
                                .build())

                        .option(Option.<Color>createBuilder()
                                .name(Component.literal("Change FPS Color"))
                                .description(OptionDescription.of(
                                        Component.literal("Changes the color of the FPS display.")
                                ))
                                .binding(
                                Color.WHITE,
                                () -> NovaHudConfig.INSTANCE.fpsColor,
                                v -> NovaHudConfig.INSTANCE.fpsColor = v
                                )
                                .controller(ColorControllerBuilder::create)
                                .build()
                        )

                        .option(ButtonOption.createBuilder()
                                .name(Component.literal("Edit Layout"))
                                .description(OptionDescription.of(
                                        Component.literal("Open the HUD editor.")
                                ))
                                .action((screen, button) ->
                                        minecraft.setScreenAndShow(new HudEditorScreen())
                                )
                                .build())
                        
                        .option(Option.<Integer>createBuilder()
                            .name(Component.literal("FPS Size"))
                            .description(OptionDescription.of(
                                    Component.literal("Changes the size of the FPS text.")
                            ))
                            .binding(
                                100, // Default scale (100%)
                                () -> NovaHudConfig.INSTANCE.fpsScale,
                                v -> NovaHudConfig.INSTANCE.fpsScale = v
                            )
                            .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                    .range(50, 300) // 50% to 300%
                                    .step(10))
                            .build()
                    )

                        .build())
                .build()
                .generateScreen(parent);
    }
}
