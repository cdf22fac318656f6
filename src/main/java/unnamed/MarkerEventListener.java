/*
 * Callbacks a MarkerView reports: touch start, move and end with a position, key up, focus, and
 * left or right moves carrying a velocity.
 */
package unnamed;

import com.alvivel.voice.recorder.maker.MarkerView;

/**
 * Callbacks for MarkerView events.
 */
public interface MarkerEventListener {
    void markerKeyUp();

    void markerTouchStart(MarkerView marker, float pos);

    void markerTouchMove(MarkerView marker, float pos);

    void markerTouchEnd(MarkerView marker);

    void markerLeft(MarkerView marker, int velocity);

    void markerRight(MarkerView marker, int velocity);

    void markerFocus(MarkerView marker);
}
