// Stands in for the game's SimpleTexture: an image read from the game's resources, with no upload to a renderer.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.resources.data.TextureMetadataSection;
import net.minecraft.resources.IResourceManager;
import net.minecraft.resources.ResourcePackType;
import net.minecraft.resources.VanillaPack;
import net.minecraft.util.ResourceLocation;

public class SimpleTexture {
    protected final ResourceLocation location;

    public SimpleTexture(ResourceLocation location) {
        this.location = location;
    }

    /**
     * Unlike the game's, this stub ignores resourceManager, so null works, and reads from the
     * class path without metadata.
     */
    protected TextureData func_215246_b(IResourceManager resourceManager) {
        try (InputStream inputStream = new VanillaPack().func_195761_a(ResourcePackType.CLIENT_RESOURCES, location)) {
            return new TextureData(null, NativeImage.func_195713_a(inputStream));
        } catch (IOException ioexception) {
            return new TextureData(ioexception);
        }
    }

    public static class TextureData {
        public final NativeImage image;
        public final IOException error;

        public TextureData(TextureMetadataSection metadata, NativeImage image) {
            this.image = image;
            this.error = null;
        }

        public TextureData(IOException error) {
            this.image = null;
            this.error = error;
        }
    }
}
