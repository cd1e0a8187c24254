// Stands in for the game's MatrixStack, the renderer's stack of transforms: nothing to transform here.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
