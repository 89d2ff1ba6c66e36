package com.terraformersmc.modmenu.api;

/**
 * Stand-in for Mod Menu's entrypoint: how a mod hands its settings screen to the list.
 */
public interface ModMenuApi {

    ConfigScreenFactory<?> getModConfigScreenFactory();
}
