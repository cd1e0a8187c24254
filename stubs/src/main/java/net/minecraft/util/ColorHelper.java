// Stands in for the game's ColorHelper: packs colours into ints.
package net.minecraft.util;

public class ColorHelper {
    public static class PackedColor {
        public static int func_233006_a_(int alpha, int red, int green, int blue) {
            return alpha << 24 | red << 16 | green << 8 | blue;
        }
    }
}
