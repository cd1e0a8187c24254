// Stands in for the game's VanillaPack, its built-in resources: here, those on the class path.
package net.minecraft.resources;

import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public class VanillaPack {
    public InputStream func_195761_a(ResourcePackType type, ResourceLocation location) throws FileNotFoundException {
        String path = "/" + type.folder + "/" + location.namespace + "/" + location.path;
        InputStream inputStream = VanillaPack.class.getResourceAsStream(path);
        if (inputStream == null)
            throw new FileNotFoundException(path);
        return inputStream;
    }
}
