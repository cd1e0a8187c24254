/*
 * Prepares the logo sound and replaces the game's loading overlay with the animated LoadingScreen.
 * The constructor loads a bundled WAV into the shared static clip and scales it to the master
 * volume, but does not play it; LoadingScreen starts it. A background thread then waits for the
 * vanilla ResourceLoadProgressGui to appear and replaces it with a LoadingScreen that takes over
 * its four fields.
 */
package com.quasaren.animated_mg_logo;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ResourceLoadProgressGui;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;

@Mod("animated_mg_logo")
public class AnimatedLoadingLogo {
    /**
     * Shared with LoadingScreen, which starts it. It stays null if an exception is thrown before
     * getClip returns, and no sound plays then.
     */
    public static Clip clip = null;

    public AnimatedLoadingLogo() {
    	try {
    		InputStream src = AnimatedLoadingLogo.class.getResourceAsStream("/assets/animated_mg_logo/sounds/logo.wav");
    		InputStream bufferedIn = new BufferedInputStream(src);
    		AudioInputStream audioIn = AudioSystem.getAudioInputStream(bufferedIn);
    		clip = AudioSystem.getClip();
    		clip.open(audioIn);
    		audioIn.close();
    		// Releases the audio line once the logo sound has played through.
    		clip.addLineListener(new LineListener() {
				@Override
				public void update(LineEvent event) {
					if (event.getType() == LineEvent.Type.STOP)
						event.getLine().close();
				}
			});

			FloatControl gainControl = (FloatControl)clip.getControl(FloatControl.Type.MASTER_GAIN);
			
			float volume = Minecraft.func_71410_x().field_71474_y.func_186711_a(SoundCategory.MASTER);
			
			// Converts the linear master volume to decibels, so 1.0 gives 0 dB and 0.5 gives about
			// -6 dB. A volume of 0 gives negative infinity, which setValue rejects with an
			// IllegalArgumentException; the catch below handles it and the clip keeps its default
			// gain.
			gainControl.setValue(20f * (float) Math.log10(volume));
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

    	// Waits for the vanilla loading overlay and swaps it for the animated one
    	Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
	        	boolean run = true;
	        	
	        	// Polls every 10 ms. An interrupt is swallowed, so the loop ends only after the
	        	// overlay has been replaced.
	        	while (run) {
	        		if (Minecraft.func_71410_x().field_213279_p instanceof ResourceLoadProgressGui) {
	        			ResourceLoadProgressGui overlay = ((ResourceLoadProgressGui) Minecraft.func_71410_x().field_213279_p);
	        			
	        			LoadingScreen loadingScreen = new LoadingScreen(overlay.field_212974_b, overlay.field_212975_c, overlay.field_212976_d, overlay.field_212977_e);
	        			Minecraft.func_71410_x().func_213268_a(loadingScreen);
	        			
	        			run = false;
	        		}
	        		
	        		try {
	        			Thread.sleep(10L);
	        		} catch (InterruptedException e) {}
	        	}
			}
		});
    	thread.start();
    }

    private void doClientStuff(final FMLConstructModEvent event) {
    	
    }
}
