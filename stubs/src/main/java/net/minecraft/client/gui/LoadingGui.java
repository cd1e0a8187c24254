// Stands in for the game's LoadingGui, an overlay drawn over the game while it loads.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class LoadingGui extends AbstractGui {
    public abstract void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks);

    public boolean func_212969_a() {
        return false;
    }
}
