package com.dravetra.client;

import com.dravetra.module.ModularData;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

public class ClientHooks {
    // Applies the module contents and page synced from the server to the local player.
    public static void applySync(List<ItemStack> mods, int page) {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        if (p == null) return;
        ModularData d = ModularData.get(p);
        // At most 14 entries are copied; extra entries are ignored, and positions beyond a shorter
        // list keep their old stacks.
        for (int i = 0; i < ModularData.MODULE_SLOTS && i < mods.size(); i++) d.modules.set(i, mods.get(i));
        d.page = page;
    }
}
