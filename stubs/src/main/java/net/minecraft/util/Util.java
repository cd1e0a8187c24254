// Stands in for the game's Util: its clock.
package net.minecraft.util;

public class Util {
    public static long func_211177_b() {
        return System.nanoTime() / 1000000L;
    }
}
