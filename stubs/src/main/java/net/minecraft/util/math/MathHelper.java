// Stands in for the game's MathHelper: rounding up and clamping.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76123_f(float value) {
        return (int) Math.ceil(value);
    }

    public static int func_76143_f(double value) {
        return (int) Math.ceil(value);
    }

    public static float func_76131_a(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double func_151237_a(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
