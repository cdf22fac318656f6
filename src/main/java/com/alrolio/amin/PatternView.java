package com.alrolio.amin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import unnamed.PatternListener;

/**
 * A square grid of dots (size x size, always 3 here) on which the user draws a lock pattern with
 * one finger. The pattern is the list of dots touched, in order, each dot at most once. It is
 * reported to the PatternListener when the finger is lifted and read back as text with
 * getPatternString(): one number per dot (row * size + column + 1), "" when nothing is drawn.
 */
public class PatternView extends View {

    private int size = 3;
    private final ArrayList<Integer> pattern = new ArrayList<Integer>();
    private boolean[] selected = new boolean[9];
    private PatternListener listener;
    private Drawable selectedDrawable;
    private boolean tactileFeedbackEnabled = true;
    private boolean inStealthMode = false;
    /** Kept for callers: the grid has no error display, so there is nothing to hide. */
    private boolean inErrorStealthMode = false;
    private boolean drawing = false;
    private float touchX;
    private float touchY;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.GRAY);
        pathPaint.setColor(Color.WHITE);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    /** Image drawn over a dot once it is part of the pattern. */
    public void setSelectedBitmap(int drawableRes) {
        selectedDrawable = getResources().getDrawable(drawableRes);
        invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        selected = new boolean[size * size];
        pattern.clear();
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    /** In stealth mode the lines between the dots are not drawn. */
    public void setInStealthMode(boolean stealth) {
        inStealthMode = stealth;
        invalidate();
    }

    public void setInErrorStealthMode(boolean stealth) {
        inErrorStealthMode = stealth;
    }

    /** Resets the grid for a new drawing. */
    public void clearPattern() {
        pattern.clear();
        selected = new boolean[size * size];
        drawing = false;
        invalidate();
    }

    public String getPatternString() {
        StringBuilder sb = new StringBuilder();
        for (int cell : pattern)
            sb.append(cell + 1);
        return sb.toString();
    }

    public String getPattern() {
        return getPatternString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(side, side);
    }

    private float cellSize() {
        return (float) getWidth() / size;
    }

    private float centerX(int cell) {
        return (cell % size + 0.5f) * cellSize();
    }

    private float centerY(int cell) {
        return (cell / size + 0.5f) * cellSize();
    }

    /** The dot under (x, y), or -1: a dot answers within a third of a cell from its centre. */
    private int cellAt(float x, float y) {
        float cell = cellSize();
        if (cell <= 0)
            return -1;
        int col = (int) (x / cell);
        int row = (int) (y / cell);
        if (x < 0 || y < 0 || col >= size || row >= size)
            return -1;
        int index = row * size + col;
        float dx = x - centerX(index);
        float dy = y - centerY(index);
        float radius = cell / 3f;
        return dx * dx + dy * dy <= radius * radius ? index : -1;
    }

    private void addCellAt(float x, float y) {
        int cell = cellAt(x, y);
        if (cell >= 0 && !selected[cell]) {
            selected[cell] = true;
            pattern.add(cell);
            if (tactileFeedbackEnabled)
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                drawing = true;
                addCellAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++)
                    addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                addCellAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                addCellAt(event.getX(), event.getY());
                drawing = false;
                if (!pattern.isEmpty() && listener != null)
                    listener.onPatternDetected();
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
            default:
                return true;
        }
        touchX = event.getX();
        touchY = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellSize();
        float dot = cell / 10f;
        float ring = cell / 3f;
        for (int i = 0; i < size * size; i++) {
            if (selected[i] && selectedDrawable != null) {
                selectedDrawable.setBounds((int) (centerX(i) - ring), (int) (centerY(i) - ring),
                        (int) (centerX(i) + ring), (int) (centerY(i) + ring));
                selectedDrawable.draw(canvas);
            }
            canvas.drawCircle(centerX(i), centerY(i), dot, dotPaint);
        }
        if (inStealthMode || pattern.isEmpty())
            return;
        pathPaint.setStrokeWidth(dot);
        for (int i = 1; i < pattern.size(); i++)
            canvas.drawLine(centerX(pattern.get(i - 1)), centerY(pattern.get(i - 1)),
                    centerX(pattern.get(i)), centerY(pattern.get(i)), pathPaint);
        if (drawing) {
            int last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, pathPaint);
        }
    }
}
