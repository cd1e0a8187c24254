// Stands in for the game's IAsyncReloader, a running reload of the resource packs.
package net.minecraft.resources;

public interface IAsyncReloader {
    /** The asynchronous part is done. */
    boolean func_219553_c();

    /** Progress, from 0 to 1. */
    float func_219555_b();

    /** Fully done. */
    boolean func_219554_d();

    /** Joins the reload: throws what it failed with. */
    void func_219556_e();
}
