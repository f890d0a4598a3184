// Stand-in for vilyever DrawingView (not served by Maven Central): a transparent board that draws
// finger strokes with its brush, erases with an eraser brush, and keeps undo/redo history.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.model.DrawingStep;

import java.util.ArrayList;
import java.util.List;

public class DrawingView extends View {

    public interface UndoRedoStateDelegate {
        void onUndoRedoStateChange(DrawingView drawingView, boolean canUndo, boolean canRedo);
    }

    public interface InterceptTouchDelegate {
        void requireInterceptTouchEvent(DrawingView drawingView, boolean only);
    }

    public interface DrawingStepDelegate {
        void onDrawingStepBegin(DrawingView drawingView, DrawingStep drawingStep);

        void onDrawingStepChange(DrawingView drawingView, DrawingStep drawingStep);

        void onDrawingStepCancel(DrawingView drawingView, DrawingStep drawingStep);

        void onDrawingStepEnd(DrawingView drawingView, DrawingStep drawingStep);
    }

    public interface BackgroundDatasource {
        Drawable gainBackground(DrawingView drawingView, String backgroundViewKey);
    }

    private PenBrush brush = PenBrush.defaultBrush();
    private final List<DrawingStep> steps = new ArrayList<>();
    private final List<DrawingStep> undone = new ArrayList<>();
    private DrawingStep current;
    private UndoRedoStateDelegate undoRedoStateDelegate;
    private InterceptTouchDelegate interceptTouchDelegate;
    private DrawingStepDelegate drawingStepDelegate;
    private BackgroundDatasource backgroundDatasource;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(PenBrush brush) {
        this.brush = brush;
    }

    public void setUndoRedoStateDelegate(UndoRedoStateDelegate delegate) {
        undoRedoStateDelegate = delegate;
    }

    public void setInterceptTouchDelegate(InterceptTouchDelegate delegate) {
        interceptTouchDelegate = delegate;
    }

    public void setDrawingStepDelegate(DrawingStepDelegate delegate) {
        drawingStepDelegate = delegate;
    }

    public void setBackgroundDatasource(BackgroundDatasource datasource) {
        backgroundDatasource = datasource;
    }

    /** The finished strokes, oldest first. */
    public List<DrawingStep> getDrawingSteps() {
        return new ArrayList<>(steps);
    }

    private boolean canUndo() {
        return !steps.isEmpty();
    }

    private boolean canRedo() {
        return !undone.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            undone.add(steps.remove(steps.size() - 1));
            changed();
        }
    }

    public void redo() {
        if (canRedo()) {
            steps.add(undone.remove(undone.size() - 1));
            changed();
        }
    }

    public void clear() {
        steps.clear();
        undone.clear();
        current = null;
        changed();
    }

    private void changed() {
        invalidate();
        if (undoRedoStateDelegate != null) {
            undoRedoStateDelegate.onUndoRedoStateChange(this, canUndo(), canRedo());
        }
    }

    private void requireIntercept(boolean only) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(only);
        }
        if (interceptTouchDelegate != null) {
            interceptTouchDelegate.requireInterceptTouchEvent(this, only);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new DrawingStep(brush, event.getX(), event.getY());
                requireIntercept(true);
                if (drawingStepDelegate != null) drawingStepDelegate.onDrawingStepBegin(this, current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) break;
                current.getPath().lineTo(event.getX(), event.getY());
                if (drawingStepDelegate != null) drawingStepDelegate.onDrawingStepChange(this, current);
                break;
            case MotionEvent.ACTION_UP:
                if (current == null) break;
                current.getPath().lineTo(event.getX(), event.getY());
                steps.add(current);
                undone.clear();
                requireIntercept(false);
                if (drawingStepDelegate != null) drawingStepDelegate.onDrawingStepEnd(this, current);
                current = null;
                changed();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (current == null) break;
                requireIntercept(false);
                if (drawingStepDelegate != null) drawingStepDelegate.onDrawingStepCancel(this, current);
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable background = backgroundDatasource == null ? null
            : backgroundDatasource.gainBackground(this, "background");
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        // Strokes go on their own layer, so the eraser clears strokes and not what lies below.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (DrawingStep step : steps) {
            canvas.drawPath(step.getPath(), step.getPaint());
        }
        if (current != null) {
            canvas.drawPath(current.getPath(), current.getPaint());
        }
        canvas.restoreToCount(layer);
    }
}
