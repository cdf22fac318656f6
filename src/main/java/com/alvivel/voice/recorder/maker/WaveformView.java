/*
 * Renders the frame gains of an Encoder as one vertical line per pixel column, colours the columns
 * in the half-open range start to end as selected, and draws a playback cursor. Every conversion
 * between seconds, milliseconds, frames and pixels uses frames per second (sample rate divided by
 * samples per frame) times the zoom factor. setSoundFile must come before recomputeHeights and
 * before any conversion. Touches go to the listener, which is expected to push positions back
 * through setParameters and setPlayback.
 */
package com.alvivel.voice.recorder.maker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import unnamed.Encoder;
import unnamed.MarkerListener;

/**
 * Draws the frame gains of a sound file, the selection between start and end, and the playback
 * cursor. Positions are pixels at the current zoom, with 0 at the start of the file.
 */
public class WaveformView extends View {
  /**
   * Pixels per frame at each zoom level.
   */
  private static final double[] ZOOM_FACTORS = {0.5, 1.0, 2.0, 4.0};

  /**
   * An index into ZOOM_FACTORS from 0 to 3; setZoomLevel stores it unchecked, so callers must keep
   * it in that range.
   */
  public int zoomLevel = 1;
  /**
   * Becomes true once recomputeHeights has built the heights.
   */
  public boolean initialized = false;
  private MarkerListener listener;
  private Encoder soundFile;
  private float[] heights;
  /**
   * start, end and offset are pixel positions at the current zoom; offset is the position shown at
   * the view's left edge.
   */
  private int start;
  private int end;
  private int offset;
  /**
   * The value -1 keeps the cursor hidden as long as offset is not negative.
   */
  private int playback = -1;
  private VelocityTracker velocityTracker;
  private final Paint selectedPaint = new Paint();
  private final Paint unselectedPaint = new Paint();
  private final Paint playbackPaint = new Paint();

  public WaveformView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFocusable(false);
    selectedPaint.setColor(0xFF4FC3F7);
    unselectedPaint.setColor(0xFF607D8B);
    playbackPaint.setColor(0xFFFFEB3B);
  }

  public void setListener(MarkerListener listener) {
    this.listener = listener;
  }

  public void setSoundFile(Encoder soundFile) {
    this.soundFile = soundFile;
  }

  /**
   * Scales the gains to heights between 0 and 1 against the loudest frame.
   */
  public void recomputeHeights(float density) {
    int[] gains = soundFile.getFrameGains();
    int numFrames = soundFile.getNumFrames();
    // Starting the maximum at 1 avoids a division by zero; an all-silent file gives all heights 0.
    int max = 1;
    for (int i = 0; i < numFrames; i++) {
      max = Math.max(max, gains[i]);
    }
    heights = new float[numFrames];
    for (int i = 0; i < numFrames; i++) {
      // For example, a gain of 30 against a maximum of 120 gives 0.25.
      heights[i] = gains[i] / (float) max;
    }
    // The cursor width depends on density, which is only passed in here.
    playbackPaint.setStrokeWidth(2 * density);
    initialized = true;
  }

  private double factor() {
    return ZOOM_FACTORS[zoomLevel];
  }

  private double framesPerSecond() {
    // For example, 44100 Hz with 1152 samples per frame gives about 38.28 frames per second.
    return soundFile.getSampleRate() / (double) soundFile.getSamplesPerFrame();
  }

  public int maxPos() {
    return (int) (soundFile.getNumFrames() * factor());
  }

  public int secondsToPixels(double seconds) {
    // Adding 0.5 before truncating rounds a positive value to nearest: 2 s at 38.28 fps and factor
    // 1.0 gives 76.56 + 0.5, which becomes 77.
    return (int) (seconds * framesPerSecond() * factor() + 0.5);
  }

  public double pixelsToSeconds(int pixels) {
    return pixels / (framesPerSecond() * factor());
  }

  public int secondsToFrames(double seconds) {
    return (int) (seconds * framesPerSecond() + 0.5);
  }

  public int pixelsToMillisecs(int pixels) {
    return (int) (pixels * 1000.0 / (framesPerSecond() * factor()) + 0.5);
  }

  public int millisecsToPixels(int msecs) {
    return (int) (msecs * framesPerSecond() * factor() / 1000.0 + 0.5);
  }

  public void setParameters(int start, int end, int offset) {
    this.start = start;
    this.end = end;
    this.offset = offset;
  }

  public void setPlayback(int pos) {
    playback = pos;
  }

  public int getStart() {
    return start;
  }

  public int getEnd() {
    return end;
  }

  public int getOffset() {
    return offset;
  }

  public boolean canZoomIn() {
    return zoomLevel < ZOOM_FACTORS.length - 1;
  }

  public boolean canZoomOut() {
    return zoomLevel > 0;
  }

  public void setZoomLevel(int level) {
    zoomLevel = level;
  }

  public void zoomIn() {
    if (canZoomIn()) {
      rescale(zoomLevel + 1);
    }
  }

  public void zoomOut() {
    if (canZoomOut()) {
      rescale(zoomLevel - 1);
    }
  }

  /**
   * Changes the zoom level and rescales the positions, keeping the centre of the view in place.
   */
  private void rescale(int level) {
    // The ratio must be taken from the old zoomLevel before it is replaced; going from 1.0 to 2.0
    // gives 2.
    double ratio = ZOOM_FACTORS[level] / ZOOM_FACTORS[zoomLevel];
    int half = getMeasuredWidth() / 2;
    zoomLevel = level;
    start = (int) (start * ratio);
    end = (int) (end * ratio);
    // With a width of 1000 (half 500) and offset 300, centre pixel 800 becomes 1600, so the new
    // offset is 1100 and that point stays centred; zooming out near the start clamps the offset to
    // 0.
    offset = Math.max(0, (int) ((offset + half) * ratio) - half);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (heights != null) {
      int width = getMeasuredWidth();
      float middle = getMeasuredHeight() / 2f;
      int maxPos = maxPos();
      // Stops at the view's width or at the end of the file, whichever comes first, leaving the
      // rest blank.
      for (int x = 0; x < width && offset + x < maxPos; x++) {
        int pos = offset + x;
        // pos / factor maps a pixel to a frame: at factor 0.5 pixel 10 reads frame 20. The min
        // guards the last pixel against rounding past the array, and scaling by half the height
        // makes each line grow evenly from the middle.
        float h = heights[Math.min(heights.length - 1, (int) (pos / factor()))] * middle;
        canvas.drawLine(x, middle - h, x, middle + h, pos >= start && pos < end ? selectedPaint : unselectedPaint);
      }
      // The cursor is drawn only when its position falls inside the visible window.
      if (playback >= offset && playback < offset + width) {
        canvas.drawLine(playback - offset, 0, playback - offset, getMeasuredHeight(), playbackPaint);
      }
    }
    if (listener != null) {
      // Runs after every draw, even before the heights exist.
      listener.waveformDraw();
    }
  }

  /**
   * Down, move and up go to the listener; an up with enough speed is reported as a fling instead.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Touch handling calls the listener without a null check, so setListener must be called first.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // The tracker only exists from a down onward; a move or up without a prior down skips
        // velocity tracking.
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        listener.waveformTouchStart(event.getX());
        break;
      case MotionEvent.ACTION_MOVE:
        if (velocityTracker != null) {
          velocityTracker.addMovement(event);
        }
        listener.waveformTouchMove(event.getX());
        break;
      case MotionEvent.ACTION_UP:
        if (velocityTracker != null) {
          velocityTracker.addMovement(event);
          // Units of 1000 give the velocity in pixels per second.
          velocityTracker.computeCurrentVelocity(1000);
          float velocity = velocityTracker.getXVelocity();
          // Released and cleared before either callback, so the next down starts a new tracker.
          velocityTracker.recycle();
          velocityTracker = null;
          // The threshold is the system's scaled minimum fling velocity for this display.
          if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
            // A fling ends the drag itself; reported as a touch end it would count as a tap and play.
            listener.waveformFling(velocity);
            return true;
          }
        }
        listener.waveformTouchEnd();
        break;
      default:
        break;
    }
    // Every event is consumed so this view keeps receiving the whole gesture.
    return true;
  }
}
