// Stands in for the game's DownloadingPackFinder: it finds the game's own pack and no other.
package net.minecraft.client.resources;

import net.minecraft.resources.VanillaPack;

public class DownloadingPackFinder {
    private final VanillaPack vanillaPack = new VanillaPack();

    public VanillaPack func_195746_a() {
        return vanillaPack;
    }
}
