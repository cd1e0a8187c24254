// Stands in for the game's TextureManager: it loads each texture once and keeps it under its location.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public final Map<ResourceLocation, SimpleTexture> textures = new HashMap<>();

    public void func_110577_a(ResourceLocation location) {
        if (!textures.containsKey(location))
            func_229263_a_(location, new SimpleTexture(location));
    }

    public void func_229263_a_(ResourceLocation location, SimpleTexture texture) {
        textures.put(location, texture);
        SimpleTexture.TextureData textureData = texture.func_215246_b(null);
        if (textureData.error != null)
            System.err.println("Failed to load texture: " + location + ": " + textureData.error);
    }
}
