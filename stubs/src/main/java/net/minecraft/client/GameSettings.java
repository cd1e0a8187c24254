// Stands in for the game's GameSettings: reads the master volume from the options.txt in the game's folder.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.util.SoundCategory;

public class GameSettings {
    private static final String MASTER_VOLUME = "soundCategory_master:";

    private float masterVolume = 1.0F;

    public GameSettings(File gameDir) {
        try {
            for (String line : Files.readAllLines(new File(gameDir, "options.txt").toPath())) {
                if (line.startsWith(MASTER_VOLUME))
                    masterVolume = Float.parseFloat(line.substring(MASTER_VOLUME.length()));
            }
        } catch (IOException e) {
            // No options.txt yet: the defaults stay.
        }
    }

    public float func_186711_a(SoundCategory category) {
        return masterVolume;
    }
}
