// Stands in for the game's RenderSystem, the renderer's state: no renderer here, so each call does nothing.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {}

    public static void blendEquation(int mode) {}

    public static void alphaFunc(int func, float ref) {}

    public static void color4f(float red, float green, float blue, float alpha) {}

    public static void defaultBlendFunc() {}

    public static void defaultAlphaFunc() {}

    public static void disableBlend() {}
}
