// Stands in for the game's Minecraft, the client: its window, options, textures, screen and loading overlay.
package net.minecraft.client;

import net.minecraft.client.gui.LoadingGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.DownloadingPackFinder;

public class Minecraft {
    private static volatile Minecraft instance;

    public final GameSettings field_71474_y;
    public volatile LoadingGui field_213279_p;
    public Screen field_71462_r;
    private final MainWindow window;
    private final TextureManager textureManager = new TextureManager();
    private final DownloadingPackFinder packFinder = new DownloadingPackFinder();

    /**
     * Unlike the game's Minecraft, which builds its own window and options at start-up, this stub
     * takes both ready-made from its caller.
     */
    public Minecraft(MainWindow window, GameSettings gameSettings) {
        this.window = window;
        this.field_71474_y = gameSettings;
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public void func_213268_a(LoadingGui loadingGui) {
        this.field_213279_p = loadingGui;
    }

    public MainWindow func_228018_at_() {
        return window;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public DownloadingPackFinder func_195541_I() {
        return packFinder;
    }
}
