/*
 * Draws the replacement loading overlay: a 48-step logo animation taken from twelve frame
 * textures, a fading studios caption, an eased progress bar and a brand-coloured background that
 * fades in and out. Each render call steps the animation and the fade counters, then picks the
 * background and alpha from the fade-in and fade-out timestamps. Reload completion is acted on
 * only once the animation is on its last step. At that point fadeOutStart is stamped,
 * func_219556_e and onFinish run, and two seconds later func_213268_a is called with null. The
 * constructor also starts the shared logo clip on its own thread.
 */
package com.quasaren.animated_mg_logo;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.LoadingGui;
import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.resources.data.TextureMetadataSection;
import net.minecraft.resources.IAsyncReloader;
import net.minecraft.resources.IResourceManager;
import net.minecraft.resources.ResourcePackType;
import net.minecraft.resources.VanillaPack;
import net.minecraft.util.ColorHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.ClientModLoader;

@OnlyIn(Dist.CLIENT)
public class LoadingScreen extends LoadingGui {
    /**
     * Rises by 0.05 per render call, not per unit of time, so the logo is fully shown after 20
     * calls whatever the frame rate.
     */
    private float logoStartFade = 0.0f;
    private float timer = 0.0f;
    /**
     * Animation step from 0 to 47; step / 4 picks the frame texture and step % 4 picks the strip
     * inside it.
     */
    private int animationIndex;
    public ResourceLocation[] logoFrames;
    /**
     * Rises by 0.02 per render call once the animation passes step 41, so the caption needs 50
     * calls to become fully visible.
     */
    private float studiosFade = 0.0f;

    private static final ResourceLocation MOJANG_STUDIOS_LOGO_LOCATION = new ResourceLocation("animated_mg_logo:textures/gui/studios.png");
    private static final int BRAND_BACKGROUND = ColorHelper.PackedColor.func_233006_a_(255, 239, 50, 61);
    /**
     * Keeps only the low 24 colour bits, so an alpha byte can be ORed in at bit 24 while fading.
     */
    private static final int BRAND_BACKGROUND_NO_ALPHA = BRAND_BACKGROUND & 16777215;
    
    private final Minecraft minecraft;
    private final IAsyncReloader reload;
    private final Consumer<Optional<Throwable>> onFinish;
    private final boolean fadeIn;
    /**
     * Eased copy of the reloader's progress, which drawProgressBar reads.
     */
    private float currentProgress;
    /**
     * -1 means not yet set. fadeOutStart is stamped when the reload finishes on the last step,
     * fadeInStart when the fade-in begins, and animationStart holds the time of the last step
     * advance.
     */
    private long fadeOutStart = -1L;
    private long fadeInStart = -1L;
	private long animationStart = -1L;

    public LoadingScreen(Minecraft minecraft, IAsyncReloader reload, Consumer<Optional<Throwable>> onFinish, boolean fadeIn) {
        this.minecraft = minecraft;
        this.reload = reload;
        this.onFinish = onFinish;
        this.fadeIn = fadeIn;
        // Pairs the caption location with a MojangLogoTexture, whose loader reads the image from
        // the vanilla pack.
        minecraft.func_110434_K().func_229263_a_(MOJANG_STUDIOS_LOGO_LOCATION, new MojangLogoTexture());
        
        this.logoFrames = new ResourceLocation[12];
        
        for (int i = 0; i < logoFrames.length; i++)
        	this.logoFrames[i] = new ResourceLocation("animated_mg_logo:textures/gui/frame_" + i + ".png");
        
        // Starts the shared clip off the render thread. Nothing plays if the mod constructor left
        // clip null.
        Thread thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				if (AnimatedLoadingLogo.clip != null)
					AnimatedLoadingLogo.clip.start();
			}
		});
        
        thread.start();
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        int screenWidth = this.minecraft.func_228018_at_().func_198107_o();
        int screenHeight = this.minecraft.func_228018_at_().func_198087_p();
        long now = Util.func_211177_b();
        if (this.fadeIn && (this.reload.func_219553_c() || this.minecraft.field_71462_r != null) && this.fadeInStart == -1L)
        	this.fadeInStart = now;
        
        if (animationStart == -1)
        	animationStart = Util.func_211177_b();
        
        float secondsSinceStep = (float) (now - animationStart) / 1000f;
        
        // Advances at most one step per render call, and only after more than 50 ms have passed.
        // At 60 calls a second a step takes about 67 ms, so lower frame rates stretch the
        // animation. The index then holds at 47.
        if (secondsSinceStep > 0.05f) {
        	animationStart = Util.func_211177_b();
        	
        	if ((animationIndex + 1) >= (logoFrames.length * 4))
        		animationIndex = (logoFrames.length * 4) - 1;
        	else
        		animationIndex++;
        }
        
        // 11 * 4 - 3 = 41, so the caption starts fading in at step 42, six steps before the end.
        if (animationIndex > (11 * 4) - 3) {
        	if ((studiosFade + 0.02f) >= 1) {
        		studiosFade = 1;
        	} else {
        		studiosFade += 0.02f;
        	}
        }
        
        if ((logoStartFade + 0.05f) >= 1) {
        	logoStartFade = 1;
        } else {
        	logoStartFade += 0.05f;
        }
        
        // fadeOutSeconds counts seconds since fadeOutStart, fadeInProgress half-seconds since
        // fadeInStart; both are -1 until set.
        float fadeOutSeconds = this.fadeOutStart > -1L ? (float)(now - this.fadeOutStart) / 1000.0F : -1.0F;
        float fadeInProgress = this.fadeInStart > -1L ? (float)(now - this.fadeInStart) / 500.0F : -1.0F;
        float alpha;
        // From one second after fadeOutStart, the screen underneath is drawn first, with the mouse
        // passed as 0,0.
        if (fadeOutSeconds >= 1.0F) {
           if (this.minecraft.field_71462_r != null) {
        	   this.minecraft.field_71462_r.func_230430_a_(matrixStack, 0, 0, partialTicks);
           }

           // Background alpha falls from 255 to 0 as fadeOutSeconds goes from 1 to 2.
           int backgroundAlpha = MathHelper.func_76123_f((1.0F - MathHelper.func_76131_a(fadeOutSeconds - 1.0F, 0.0F, 1.0F)) * 255.0F);
           func_238467_a_(matrixStack, 0, 0, screenWidth, screenHeight, BRAND_BACKGROUND_NO_ALPHA | backgroundAlpha << 24);
           alpha = 1.0F - MathHelper.func_76131_a(fadeOutSeconds - 1.0F, 0.0F, 1.0F);
        } else if (this.fadeIn) {
           if (this.minecraft.field_71462_r != null && fadeInProgress < 1.0F) {
        	   this.minecraft.field_71462_r.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
           }

           // Before fadeInStart is set, fadeInProgress is -1. The background then sits at the 0.15
           // floor, about 38 of 255, and alpha is 0. The screen underneath is drawn until half a
           // second after fadeInStart.
           int backgroundAlpha = MathHelper.func_76143_f(MathHelper.func_151237_a(fadeInProgress, 0.15D, 1.0D) * 255.0D);
           func_238467_a_(matrixStack, 0, 0, screenWidth, screenHeight, BRAND_BACKGROUND_NO_ALPHA | backgroundAlpha << 24);
           alpha = MathHelper.func_76131_a(fadeInProgress, 0.0F, 1.0F);
        } else {
           // Without fade-in, the opaque brand colour covers the screen and everything is drawn at
           // full alpha.
           func_238467_a_(matrixStack, 0, 0, screenWidth, screenHeight, BRAND_BACKGROUND);
           alpha = 1.0F;
        }

        
        int halfHeight = (int)(this.minecraft.func_228018_at_().func_198087_p() * 0.50D);
        
        // E.g. 854x480: min(640.5, 480) * 0.25 = 120, a 480 px wide bar.
        double quarterBarWidth = Math.min(this.minecraft.func_228018_at_().func_198107_o() * 0.75D, this.minecraft.func_228018_at_().func_198087_p()) * 0.25D;
        double barWidth = quarterBarWidth * 4.0D;
        int halfBarWidth = (int)(barWidth * 0.5D);
        
        // Each frame texture holds 4 animation steps stacked vertically
        this.minecraft.func_110434_K().func_110577_a(logoFrames[animationIndex / 4]);
        
        RenderSystem.enableBlend();
        RenderSystem.blendEquation(32774);
        RenderSystem.alphaFunc(516, 0.0F);
        
        // The logo uses its own fade until fully shown, then follows alpha so it fades with the
        // background.
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, logoStartFade < 1.0F ? logoStartFade : alpha);
        
        // Draws a 256x64 box, centred across the screen and 48 px above the middle, from a
        // 1024x256 strip of a 1024x1024 texture at v = 256 * (step % 4). For example, step 45
        // binds frame_11 and reads from v = 256.
        func_238466_a_(matrixStack, this.minecraft.func_228018_at_().func_198107_o() / 2 - 256 / 2, halfHeight - 48, 256, 64, 
        		0.0F, (256 * (animationIndex % 4)), 1024, 256, 1024, 1024);
     
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, studiosFade < 1.0F ? studiosFade : alpha);
        this.minecraft.func_110434_K().func_110577_a(MOJANG_STUDIOS_LOGO_LOCATION);
        // The caption is drawn at 112x12, 14 px below the middle, from the 450x51 top-left region
        // of its 512x512 image.
        func_238466_a_(matrixStack, this.minecraft.func_228018_at_().func_198107_o() / 2 - 112 / 2, halfHeight + 14, 112, 12, 0.0F, 0.0F, 450, 51, 512, 512);
        
        // Leaves the colour at the shared alpha and restores the default blend and alpha test
        // before the text and the bar are drawn.
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, alpha);
        RenderSystem.defaultBlendFunc();
        RenderSystem.defaultAlphaFunc();
        RenderSystem.disableBlend();
        
        int barY = (int)(this.minecraft.func_228018_at_().func_198087_p() * 0.8325D);
        float progress = this.reload.func_219555_b();
        // Moves 5% of the way toward the reported progress on each call. Starting from 0 with
        // progress 1, it reads 0.05 and then 0.0975, so the bar eases instead of jumping.
        this.currentProgress = MathHelper.func_76131_a(this.currentProgress * 0.95F + progress * 0.050000012F, 0.0F, 1.0F);
        
        ClientModLoader.renderProgressText();
        // The bar stays until one second into the fade-out. Before fadeOutStart is set,
        // fadeOutSeconds is -1, which clamps to 0 and keeps the bar fully opaque.
        if (fadeOutSeconds < 1.0F) {
        	this.drawProgressBar(matrixStack, screenWidth / 2 - halfBarWidth, barY - 5, screenWidth / 2 + halfBarWidth, barY + 5, 1.0F - MathHelper.func_76131_a(fadeOutSeconds, 0.0F, 1.0F));
        }

        if (fadeOutSeconds >= 2.0F) {
           // Two seconds after fadeOutStart, the same call the mod thread used to install this
           // screen is given null.
           this.minecraft.func_213268_a(null);
        }

        // Only finish once the animation has reached its last frame
        if (animationIndex == logoFrames.length * 4 - 1 && this.fadeOutStart == -1L && this.reload.func_219554_d() && (!this.fadeIn || fadeInProgress >= 2.0F)) {
           // Stamping fadeOutStart here makes this block run only once, because its condition
           // needs -1. With fade-in, fadeInProgress >= 2 means at least one second has passed
           // since fadeInStart.
           this.fadeOutStart = Util.func_211177_b();

           try {
              // A Throwable from func_219556_e is passed to onFinish instead of leaving the render
              // call.
              this.reload.func_219556_e();
              this.onFinish.accept(Optional.empty());
			} catch (Throwable throwable) {
			   this.onFinish.accept(Optional.of(throwable));
			}
           
           if (this.minecraft.field_71462_r != null) {
        	   // Passes the current window width and height to the screen underneath once loading
        	   // is done.
        	   this.minecraft.field_71462_r.func_231158_b_(this.minecraft, this.minecraft.func_228018_at_().func_198107_o(), this.minecraft.func_228018_at_().func_198087_p());
           }
        }
     }

     /**
      * Outlines the bar with four 1 px lines and fills it inset by 2 px, ending at left +
      * fillWidth. For example, a 480 px bar at progress 0.5 has an inner width of 478 and a
      * fillWidth of about 239.
      */
     private void drawProgressBar(MatrixStack matrixStack, int left, int top, int right, int bottom, float alpha) {
        int fillWidth = MathHelper.func_76123_f((right - left - 2) * this.currentProgress);
        // For example, an alpha of 0.5 gives round(127.5) = 128 as the colour's alpha byte.
        int alphaByte = Math.round(alpha * 255.0F);
        int color = ColorHelper.PackedColor.func_233006_a_(alphaByte, 255, 255, 255);
        func_238467_a_(matrixStack, left + 1, top, right - 1, top + 1, color);
        func_238467_a_(matrixStack, left + 1, bottom, right - 1, bottom - 1, color);
        func_238467_a_(matrixStack, left, top, left + 1, bottom, color);
        func_238467_a_(matrixStack, right, top, right - 1, bottom, color);
        func_238467_a_(matrixStack, left + 2, top + 2, left + fillWidth, bottom - 2, color);
     }

     public boolean func_212969_a() {
        return true;
     }

     @OnlyIn(Dist.CLIENT)
     static class MojangLogoTexture extends SimpleTexture {
        public MojangLogoTexture() {
           super(MOJANG_STUDIOS_LOGO_LOCATION);
        }

        /**
         * Reads the image from the game's vanilla pack, not from the resourceManager argument. An
         * IOException becomes a TextureData carrying the error instead of being thrown.
         */
        protected SimpleTexture.TextureData func_215246_b(IResourceManager resourceManager) {
           Minecraft minecraft = Minecraft.func_71410_x();
           VanillaPack vanillapack = minecraft.func_195541_I().func_195746_a();

           try (InputStream inputstream = vanillapack.func_195761_a(ResourcePackType.CLIENT_RESOURCES, MOJANG_STUDIOS_LOGO_LOCATION)) {
              return new SimpleTexture.TextureData(new TextureMetadataSection(true, true), NativeImage.func_195713_a(inputstream));
           } catch (IOException ioexception) {
              return new SimpleTexture.TextureData(ioexception);
           }
        }
     }
}
