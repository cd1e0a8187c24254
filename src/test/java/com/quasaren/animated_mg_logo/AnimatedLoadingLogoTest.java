/*
 * Checks that constructing AnimatedLoadingLogo swaps the game's loading overlay for a
 * LoadingScreen. That screen holds back the finish callback past its animation, passes on the
 * reload's result, plays the logo sound at the master volume and registers its textures. Each swap
 * writes the volume into a temporary options.txt, builds a fresh client with the game's overlay,
 * constructs the mod and then polls for the swap. renderUntil then renders as the game loop would.
 */
package com.quasaren.animated_mg_logo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

import net.minecraft.client.GameSettings;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ResourceLoadProgressGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.resources.AsyncReloader;
import net.minecraft.resources.IAsyncReloader;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnimatedLoadingLogoTest {
    @TempDir
    Path gameDir;
    Minecraft minecraft;
    /**
     * Read by each swap; the sound test sets it to "0" before its second swap.
     */
    String masterVolume = "0.5";

    /** Starts a game at the master volume, sets its own overlay and constructs the mod, which swaps it. */
    private LoadingScreen swap(IAsyncReloader reload, Consumer<Optional<Throwable>> onFinish, boolean fadeIn) throws Exception {
        // Must come before GameSettings, which reads options.txt only when it is constructed.
        Files.write(gameDir.resolve("options.txt"), Collections.singletonList("soundCategory_master:" + masterVolume));
        minecraft = new Minecraft(new MainWindow(854, 480), new GameSettings(gameDir.toFile()));
        minecraft.func_213268_a(new ResourceLoadProgressGui(minecraft, reload, onFinish, fadeIn));
        // The swap need not be done when the constructor returns, so the loop waits up to a
        // second. If the swap never happens, the cast below throws ClassCastException.
        new AnimatedLoadingLogo();
        long deadline = Util.func_211177_b() + 1000L;
        while (!(minecraft.field_213279_p instanceof LoadingScreen) && Util.func_211177_b() < deadline)
            Thread.sleep(5L);
        return (LoadingScreen) minecraft.field_213279_p;
    }

    /** Renders the overlay every 10 ms, as the game does, until done holds. */
    private void renderUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long deadline = Util.func_211177_b() + millis;
        while (!done.getAsBoolean()) {
            // Checked before each render, so a condition still false at the deadline fails the
            // test instead of hanging.
            assertTrue(Util.func_211177_b() < deadline, "timed out");
            if (minecraft.field_213279_p != null)
                minecraft.field_213279_p.func_230430_a_(new MatrixStack(), 0, 0, 0.0F);
            Thread.sleep(10L);
        }
    }

    @Test
    void swapsTheOverlayAndFinishesAfterTheAnimation() throws Exception {
        List<Long> finishedAt = new ArrayList<>();
        List<Optional<Throwable>> finished = new ArrayList<>();
        // A 0 ms reload is done at once, so any delay before the callback comes from the new
        // overlay.
        LoadingScreen loadingScreen = swap(new AsyncReloader(0L), result -> {
            finishedAt.add(Util.func_211177_b());
            finished.add(result);
        }, false);
        Screen titleScreen = new Screen();
        // Set so the test can see this screen sized to the window by the time loading finishes.
        minecraft.field_71462_r = titleScreen;
        long firstRender = Util.func_211177_b();

        renderUntil(() -> !finished.isEmpty(), 5000L);
        // Even with the reload already done, the callback must wait at least 2350 ms from the
        // first render.
        assertTrue(finishedAt.get(0) - firstRender >= 2350L);
        for (ResourceLocation frame : loadingScreen.logoFrames)
            assertTrue(minecraft.func_110434_K().textures.containsKey(frame), frame.toString());
        assertEquals(854, titleScreen.width);
        assertEquals(480, titleScreen.height);

        // The overlay must then stay at least 2000 ms before clearing itself.
        renderUntil(() -> minecraft.field_213279_p == null, 3000L);
        assertTrue(Util.func_211177_b() - finishedAt.get(0) >= 2000L);
        // Exactly one call, with no error.
        assertEquals(Collections.singletonList(Optional.empty()), finished);
    }

    @Test
    void handsOnWhatTheReloadFailedWith() throws Exception {
        RuntimeException failure = new RuntimeException("reload failed");
        List<Optional<Throwable>> finished = new ArrayList<>();
        // Joining this reload throws, and the same instance must reach the callback.
        swap(new AsyncReloader(0L) {
            public void func_219556_e() {
                throw failure;
            }
        }, finished::add, false);

        renderUntil(() -> !finished.isEmpty(), 5000L);
        assertEquals(Optional.of(failure), finished.get(0));
    }

    @Test
    void fadeInWaitsASecondAfterItStarts() throws Exception {
        // With fade-in on, the callback must come at least 1000 ms after the 2000 ms reload ends.
        // A reload started at t = 0 allows no callback before t = 3000.
        AsyncReloader reload = new AsyncReloader(2000L);
        long reloaded = Util.func_211177_b() + 2000L;
        List<Long> finishedAt = new ArrayList<>();
        swap(reload, result -> finishedAt.add(Util.func_211177_b()), true);

        renderUntil(() -> !finishedAt.isEmpty(), 5000L);
        assertTrue(finishedAt.get(0) - reloaded >= 1000L);
    }

    @Test
    void playsTheLogoSoundAtTheMasterVolume() throws Exception {
        // The clip is static, so it is cleared first to be sure the one read next comes from this
        // swap.
        AnimatedLoadingLogo.clip = null;
        swap(new AsyncReloader(0L), result -> {}, false);
        Clip clip = AnimatedLoadingLogo.clip;

        assertEquals(AudioSystem.getAudioInputStream(getClass().getResource("/assets/animated_mg_logo/sounds/logo.wav")).getFrameLength(),
                clip.getFrameLength());
        // -6.02 dB is 20 × log10(0.5), the gain for a master volume of 0.5.
        assertEquals(-6.02F, ((FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN)).getValue(), 0.01F);
        // Any sign that playback began passes: running, past frame 0, or already closed.
        renderUntil(() -> clip.isRunning() || clip.getFramePosition() > 0 || !clip.isOpen(), 1000L);

        masterVolume = "0";
        swap(new AsyncReloader(0L), result -> {}, false);
        FloatControl muted = (FloatControl) AnimatedLoadingLogo.clip.getControl(FloatControl.Type.MASTER_GAIN);
        // A volume of 0 has no finite decibel gain, so the control must sit at its minimum.
        assertEquals(muted.getMinimum(), muted.getValue());
    }

    @Test
    void registersTheStudiosTexture() throws Exception {
        minecraft = new Minecraft(new MainWindow(854, 480), new GameSettings(gameDir.toFile()));
        new LoadingScreen(minecraft, new AsyncReloader(0L), result -> {}, false);
        SimpleTexture texture = minecraft.func_110434_K().textures.get(new ResourceLocation("animated_mg_logo:textures/gui/studios.png"));

        // The registered texture must be a MojangLogoTexture that loads a 512-pixel-wide image
        // without a resource manager.
        SimpleTexture.TextureData textureData = ((LoadingScreen.MojangLogoTexture) texture).func_215246_b(null);
        assertNull(textureData.error);
        assertEquals(512, textureData.image.image.getWidth());
    }
}
