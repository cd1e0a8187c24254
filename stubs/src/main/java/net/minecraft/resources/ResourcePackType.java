// Stands in for the game's ResourcePackType: the client's resources, in the folder assets.
package net.minecraft.resources;

public enum ResourcePackType {
    CLIENT_RESOURCES("assets");

    public final String folder;

    ResourcePackType(String folder) {
        this.folder = folder;
    }
}
