/*
 * An ImageView that hands its touch, focus and left/right D-pad events to a MarkerEventListener
 * and outlines itself while it has focus. Touch positions are passed as raw screen X, which does
 * not change when the marker view itself moves.
 */
package com.alvivel.voice.recorder.maker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import unnamed.MarkerEventListener;

/**
 * A selection marker. Dragging, focus and the left/right keys are reported to the listener; held
 * keys move faster the longer they repeat.
 */
public class MarkerView extends ImageView {
  private MarkerEventListener listener;
  /**
   * Key-down count since the last key up; onKeyUp resets it, so the speed builds only while a key
   * repeats.
   */
  private int keyVelocity = 0;
  private final Paint focusPaint = new Paint();

  public MarkerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFocusable(true);
    focusPaint.setStyle(Paint.Style.STROKE);
    // A 4 px stroke; onDraw insets the outline by 2 px so the whole stroke stays inside the view.
    focusPaint.setStrokeWidth(4);
    focusPaint.setColor(0xFFFFEB3B);
  }

  public void setListener(MarkerEventListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Touch handling calls the listener without a null check, so setListener must be called before
    // the first touch.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        requestFocus();
        listener.markerTouchStart(this, event.getRawX());
        break;
      case MotionEvent.ACTION_MOVE:
        listener.markerTouchMove(this, event.getRawX());
        break;
      case MotionEvent.ACTION_UP:
        listener.markerTouchEnd(this);
        break;
      default:
        break;
    }
    // Every touch is consumed, so a move or up always follows the down here.
    return true;
  }

  @Override
  protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
    if (gainFocus && listener != null) {
      listener.markerFocus(this);
    }
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    keyVelocity++;
    // Integer division: counts 1 and 2 give sqrt(1) = 1, count 6 gives sqrt(4) = 2, and count 16
    // gives sqrt(9) = 3.
    int velocity = (int) Math.sqrt(1 + keyVelocity / 2);
    if (listener != null) {
      if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
        listener.markerLeft(this, velocity);
        return true;
      } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
        listener.markerRight(this, velocity);
        return true;
      }
    }
    // Other keys, and every key when no listener is set, get the default ImageView handling.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    keyVelocity = 0;
    if (listener != null) {
      listener.markerKeyUp();
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (isFocused()) {
      canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, focusPaint);
    }
  }
}
