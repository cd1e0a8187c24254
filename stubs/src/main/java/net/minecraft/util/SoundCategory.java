// Stands in for the game's SoundCategory, the groups that the volume is set for.
package net.minecraft.util;

public enum SoundCategory {
    MASTER
}
