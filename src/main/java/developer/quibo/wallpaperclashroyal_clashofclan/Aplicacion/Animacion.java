/*
 * Static shortcuts that play YoYo animations on a view. Each one fixes the technique, the duration
 * in milliseconds and the repeat count.
 */
package developer.quibo.wallpaperclashroyal_clashofclan.Aplicacion;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class Animacion {

    public static void animationTada(View view) {
        YoYo.with(Techniques.Tada)
                .duration(700)
                .repeat(0)
                .playOn(view);
    }
    public static void animationShake(View view) {
        YoYo.with(Techniques.Shake)
                .duration(700)
                .repeat(0)
                .playOn(view);
    }
    /**
     * Uses the ZoomInRight technique; animationFadeInRightTop plays the same technique over 1000
     * ms instead of 700.
     */
    public static void animationFadeInRight(View view) {
        YoYo.with(Techniques.ZoomInRight)
                .duration(700)
                .repeat(0)
                .playOn(view);
    }
    /**
     * Uses ZoomInDown for 700 ms with no extra repeats.
     */
    public static void animationFadeInDown(View view) {
        YoYo.with(Techniques.ZoomInDown)
                .duration(700)
                .repeat(0)
                .playOn(view);
    }
    /**
     * Uses ZoomInLeft; animationFadeInLeftBot is the same technique at 1000 ms.
     */
    public static void animationFadeInLeft(View view) {
        YoYo.with(Techniques.ZoomInLeft)
                .duration(700)
                .repeat(0)
                .playOn(view);
    }
    /**
     * Unlike the others, it uses a repeat count of 20 on a 1500 ms cycle, so the pulsing lasts far
     * longer than a single entrance animation.
     */
    public static void animationPulse(View view) {
        YoYo.with(Techniques.Pulse)
                .duration(1500)
                .repeat(20)
                .playOn(view);
    }
    public static void animationFadeInRightTop(View view) {
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .repeat(0)
                .playOn(view);
    }
    public static void animationFadeInLeftBot(View view) {
        YoYo.with(Techniques.ZoomInLeft)
                .duration(1000)
                .repeat(0)
                .playOn(view);
    }
}
