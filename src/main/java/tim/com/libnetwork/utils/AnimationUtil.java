/*
 * Chains one target view, any number of property animations, a duration and an optional listener,
 * then build plays them all at once as one AnimatorSet. setView must come before setType, because
 * each setType creates its animator for the view held at that moment. The list is kept after
 * build, so a second build plays every animator added so far again.
 */
package tim.com.libnetwork.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds property animations of one view that play together: each setType animates that property
 * from its current value to the given one.
 */
public class AnimationUtil {

    public enum AnimationType {
        TRANSLATIONX(View.TRANSLATION_X),
        SCALEX(View.SCALE_X),
        SCALEY(View.SCALE_Y);

        private final Property<View, Float> property;

        AnimationType(Property<View, Float> property) {
            this.property = property;
        }
    }

    private View view;
    private final List<Animator> animators = new ArrayList<>();
    /**
     * Milliseconds; the set's duration replaces that of each animator in it.
     */
    private long duration = 300;
    private Animator.AnimatorListener animatorListener;

    public AnimationUtil setView(View view) {
        this.view = view;
        return this;
    }

    public AnimationUtil setType(AnimationType type, float value) {
        // With only one value given, the animator reads its start value from the view when it
        // starts.
        animators.add(ObjectAnimator.ofFloat(view, type.property, value));
        return this;
    }

    public AnimationUtil setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimationUtil setAnimatorListener(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
        return this;
    }

    /**
     * Starts the animations.
     */
    public void build() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (animatorListener != null) {
            set.addListener(animatorListener);
        }
        set.start();
    }
}
