// Stands in for Forge's ClientModLoader: its loading text draws nothing, for there is nothing to draw on.
package net.minecraftforge.fml.client;

public class ClientModLoader {
    public static void renderProgressText() {}
}
