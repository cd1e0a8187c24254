// Stands in for Forge's FMLConstructModEvent, sent when a mod is constructed.
package net.minecraftforge.fml.event.lifecycle;

public class FMLConstructModEvent {
}
