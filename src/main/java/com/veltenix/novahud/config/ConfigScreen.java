/*
 * Builds the settings screen with the YACL library: one HUD category whose options are bound by
 * getter and setter lambdas to public fields of NovaHudConfig.INSTANCE, the same object the HUD
 * renderer reads every frame. Two button options act on click rather than through a binding, one
 * opening HudEditorScreen and one zeroing the stored position. The returned Screen is generated
 * with the caller's screen as its parent.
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

/**
 * Holds no state; create builds a new screen on each call and reads the current field values
 * through the bindings.
 */
public class ConfigScreen {

    /**
     * The parent argument is handed to generateScreen so the library has a screen to go back to
     * when this one is closed.
     */
    public static Screen create(Screen parent) {
        // The first argument of each binding is the default used when an option is reset in the
        // library. These defaults are not all the same as the field initializers in NovaHudConfig:
        // Extra FPS Stats and Reactive Color Change default to true here but start false there.
        // The size slider stores whole percentages from 50 to 300 in steps of 10, which the
        // renderer divides by 100, so the text scales between 0.5 and 3.0 times.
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
                                        (newVal) -> NovaHudConfig.INSTANCE.showFps = newVal
                                )
                                .controller(TickBoxControllerBuilder::create)
                                .build()
                        )
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Show FPS Dropshadow"))
                                .description(OptionDescription.of(
                                        Component.literal("Toggles the dropshadow of the FPS.")
                                ))
                                .binding(
                                        true,
                                        () -> NovaHudConfig.INSTANCE.showDropshadow,
                                        (newVal) -> NovaHudConfig.INSTANCE.showDropshadow = newVal
                                )
                                .controller(TickBoxControllerBuilder::create)
                                .build()
                        )
                        .option(Option.<Color>createBuilder()
                                .name(Component.literal("Change FPS Color"))
                                .description(OptionDescription.of(
                                        Component.literal("Changes the color of the FPS display.")
                                ))
                                .binding(
                                        Color.WHITE,
                                        () -> NovaHudConfig.INSTANCE.fpsColor,
                                        (newVal) -> NovaHudConfig.INSTANCE.fpsColor = newVal
                                )
                                .controller(ColorControllerBuilder::create)
                                .build()
                        )
                        .option(Option.<Integer>createBuilder()
                                .name(Component.literal("FPS Size"))
                                .description(OptionDescription.of(
                                        Component.literal("Changes the size of the FPS text.")
                                ))
                                .binding(
                                        100,
                                        () -> NovaHudConfig.INSTANCE.fpsScale,
                                        (newVal) -> NovaHudConfig.INSTANCE.fpsScale = newVal
                                )
                                .controller(opt -> IntegerSliderControllerBuilder
                                        .create(opt)
                                        .range(50, 300)
                                        .step(10))
                                .build()
                        )
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Extra FPS Stats"))
                                .description(OptionDescription.of(
                                        Component.literal("Toggles the minimum average and max fps stats")
                                ))
                                .binding(
                                        true,
                                        () -> NovaHudConfig.INSTANCE.showExtraStats,
                                        (newVal) -> NovaHudConfig.INSTANCE.showExtraStats = newVal
                                )
                                .controller(TickBoxControllerBuilder::create)
                                .build()
                        )
                        .option(Option.<Boolean>createBuilder()
                                .name(Component.literal("Reactive Color Change"))
                                .description(OptionDescription.of(
                                        Component.literal("Changes FPS Display Color based On Performance")
                                ))
                                .binding(
                                        true,
                                        () -> NovaHudConfig.INSTANCE.reactiveColor,
                                        (newVal) -> NovaHudConfig.INSTANCE.reactiveColor = newVal
                                )
                                .controller(TickBoxControllerBuilder::create)
                                .build()
                        )
                        .option(ButtonOption.createBuilder()
                                .name(Component.literal("Edit Layout"))
                                .description(OptionDescription.of(
                                        Component.literal("Open the HUD editor.")
                                ))
                                .action((yaclScreen, buttonOption) -> {
                                    // The editor is built with no arguments, so it gets no
                                    // reference to this settings screen, and the switch happens as
                                    // soon as the button is clicked, outside the option binding
                                    // flow.
                                    Minecraft.getInstance().setScreenAndShow(new HudEditorScreen());
                                })
                                .build()
                        )
                        .option(ButtonOption.createBuilder()
                                .name(Component.literal("Reset FPS Position"))
                                .description(OptionDescription.of(
                                        Component.literal("Resets The FPS Position Like Bro Was The Title not Enough?")
                                ))
                                .action((yaclScreen, buttonOption) -> {
                                    // Writing 0 to both coordinates is how a reset is signalled:
                                    // on its next draw the renderer sees 0,0 and moves the point
                                    // to the middle of the scaled window. That check needs both
                                    // values to be zero, so zeroing only one would not recentre;
                                    // for example, fpsx 0 with fpsy 40 would instead be clamped to
                                    // halfWidth plus 5.
                                    NovaHudConfig.INSTANCE.fpsx = 0;
                                    // Like the line above, this writes the shared field directly,
                                    // so the change does not wait for the screen's save action.
                                    NovaHudConfig.INSTANCE.fpsy = 0;
                                })
                                .build()
                        )
                        .build()
                )
                .build()
                .generateScreen(parent);
    }
}
