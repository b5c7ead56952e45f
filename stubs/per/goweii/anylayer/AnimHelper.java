/* Stand-in for AnyLayer 2.5 (not served): slide animations for a layer's content. */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimHelper {
    public static Animator createBottomInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getHeight(), 0);
    }

    public static Animator createBottomOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getTranslationY(), target.getHeight());
    }
}
