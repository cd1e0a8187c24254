// Stands in for the game's IResourceManager: no pack is managed here.
package net.minecraft.resources;

public interface IResourceManager {
}
