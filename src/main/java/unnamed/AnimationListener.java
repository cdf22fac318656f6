package unnamed;

/**
 * End-of-animation callback that FastScroller feeds from its animators.
 */
public abstract class AnimationListener {
    public void onAnimationEnd(AnimationEvent animationEvent) {
    }
}
