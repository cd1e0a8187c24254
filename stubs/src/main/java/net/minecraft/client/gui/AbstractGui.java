// Stands in for the game's AbstractGui: its fill and blit draw nothing, for there is nothing to draw on.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public class AbstractGui {
    public static void func_238467_a_(MatrixStack matrixStack, int x1, int y1, int x2, int y2, int argb) {}

    public static void func_238466_a_(MatrixStack matrixStack, int x, int y, int width, int height, float u, float v,
            int uWidth, int vHeight, int textureWidth, int textureHeight) {}
}
