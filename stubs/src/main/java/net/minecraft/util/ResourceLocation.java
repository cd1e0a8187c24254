// Stands in for the game's ResourceLocation, a resource's "namespace:path".
package net.minecraft.util;

public class ResourceLocation {
    public final String namespace;
    public final String path;

    /**
     * Unlike the game's, this stub checks no characters, and ":path" gives an empty namespace, not
     * minecraft.
     */
    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : location.substring(0, colon);
        this.path = location.substring(colon + 1);
    }

    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return namespace + ":" + path;
    }
}
