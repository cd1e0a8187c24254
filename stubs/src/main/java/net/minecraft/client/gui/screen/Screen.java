// Stands in for the game's Screen, such as the title screen behind the loading overlay: it keeps its size and draws nothing.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

public class Screen {
    public int width;
    public int height;

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {}

    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        this.width = width;
        this.height = height;
    }
}
