package com.dravetra.client;

import net.minecraft.client.gui.screens.Screen;

/**
 * Static client-side state that the ClientEvents handlers share across screens.
 */
public class ClientState {
    // True right after clicking a tab button, until the resulting module screen opens.
    public static boolean pendingTab;
    // The screen opened by the last tab button.
    public static Screen tabScreen;
    // Module index of the active tab, or -1 for home; keeps that button highlighted.
    public static int currentTab = -1;
}
