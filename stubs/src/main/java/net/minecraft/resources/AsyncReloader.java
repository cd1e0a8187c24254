// Stands in for the game's reload of its resource packs: it takes the given time, then succeeds.
package net.minecraft.resources;

import net.minecraft.util.Util;

public class AsyncReloader implements IAsyncReloader {
    private final long start = Util.func_211177_b();
    private final long duration;

    public AsyncReloader(long duration) {
        this.duration = duration;
    }

    public boolean func_219553_c() {
        return Util.func_211177_b() - start >= duration;
    }

    public float func_219555_b() {
        return func_219553_c() ? 1.0F : (float) (Util.func_211177_b() - start) / duration;
    }

    public boolean func_219554_d() {
        return func_219553_c();
    }

    public void func_219556_e() {}
}
