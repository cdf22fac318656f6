/*
 * Callback interface of the waveform view for redraws, touch gestures and flings.
 */
package unnamed;

/**
 * Callbacks for WaveformView events.
 */
public interface MarkerListener {
    void waveformDraw();

    void waveformTouchStart(float x);

    void waveformTouchMove(float x);

    void waveformTouchEnd();

    void waveformFling(float velocity);
}
