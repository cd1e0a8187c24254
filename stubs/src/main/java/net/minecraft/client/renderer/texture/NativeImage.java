// Stands in for the game's NativeImage: a PNG read into memory.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Unlike the game's NativeImage, which holds native memory that must be closed, this stub keeps a
 * BufferedImage.
 */
public class NativeImage {
    public final BufferedImage image;

    private NativeImage(BufferedImage image) {
        this.image = image;
    }

    public static NativeImage func_195713_a(InputStream inputStream) throws IOException {
        BufferedImage image = inputStream == null ? null : ImageIO.read(inputStream);
        if (image == null)
            throw new IOException("No image to read");
        return new NativeImage(image);
    }
}
