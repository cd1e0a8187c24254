// Stands in for the game's ResourceLoadProgressGui, its own loading overlay: it ends as the game's does, without the drawing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.IAsyncReloader;

public class ResourceLoadProgressGui extends LoadingGui {
    public final Minecraft field_212974_b;
    public final IAsyncReloader field_212975_c;
    public final Consumer<Optional<Throwable>> field_212976_d;
    public final boolean field_212977_e;

    public ResourceLoadProgressGui(Minecraft minecraft, IAsyncReloader reload, Consumer<Optional<Throwable>> onFinish, boolean fadeIn) {
        this.field_212974_b = minecraft;
        this.field_212975_c = reload;
        this.field_212976_d = onFinish;
        this.field_212977_e = fadeIn;
    }

    /**
     * Unlike the game's overlay, which honours fadeIn and fades out for two seconds, this stub
     * reports and clears itself at once.
     */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        if (field_212975_c.func_219554_d()) {
            try {
                field_212975_c.func_219556_e();
                field_212976_d.accept(Optional.empty());
            } catch (Throwable throwable) {
                field_212976_d.accept(Optional.of(throwable));
            }
            field_212974_b.func_213268_a(null);
        }
    }
}
