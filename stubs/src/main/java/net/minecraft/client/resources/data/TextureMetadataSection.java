// Stands in for the game's TextureMetadataSection, how a texture is sampled: nothing samples it here.
package net.minecraft.client.resources.data;

public class TextureMetadataSection {
    public TextureMetadataSection(boolean blur, boolean clamp) {}
}
