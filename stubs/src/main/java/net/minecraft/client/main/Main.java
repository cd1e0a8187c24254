// Stands in for the game's start: makes the client, constructs the mods named on the command line and shows the loading overlay.
package net.minecraft.client.main;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.io.File;

import net.minecraft.client.GameSettings;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.LoadingGui;
import net.minecraft.client.gui.ResourceLoadProgressGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.resources.AsyncReloader;

public class Main {
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = new Minecraft(new MainWindow(854, 480), new GameSettings(new File(".")));
        // Unlike the game's main, which parses launch options, this stub takes each argument as a
        // mod class to construct.
        for (String modClass : args)
            Class.forName(modClass).getConstructor().newInstance();

        minecraft.field_71462_r = new Screen();
        minecraft.func_213268_a(new ResourceLoadProgressGui(minecraft, new AsyncReloader(2000L),
                error -> System.out.println("Resource reload finished: " + error), false));

        Class<?> shown = null;
        for (LoadingGui overlay; (overlay = minecraft.field_213279_p) != null; Thread.sleep(16L)) {
            if (overlay.getClass() != shown)
                System.out.println("Loading overlay: " + (shown = overlay.getClass()).getName());
            overlay.func_230430_a_(new MatrixStack(), 0, 0, 0.0F);
        }
        System.out.println("Loading overlay: none");
    }
}
