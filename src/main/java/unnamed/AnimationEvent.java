/*
 * Wraps the Animator whose end is being reported and keeps it in a private field.
 */
package unnamed;

import android.animation.Animator;

/**
 * The animation that ended.
 */
public class AnimationEvent {
    private Animator animator;

    public AnimationEvent(Animator animator) {
        this.animator = animator;
    }
}
