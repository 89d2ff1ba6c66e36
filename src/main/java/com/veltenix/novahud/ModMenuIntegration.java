/*
 * Lets Mod Menu open the settings screen, passing its current screen as the parent to return to on
 * close.
 */
package com.veltenix.novahud;

import com.veltenix.novahud.config.ConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> ConfigScreen.create(parent);
    }
}
