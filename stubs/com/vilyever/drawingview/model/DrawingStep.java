// Stand-in for vilyever DrawingView's DrawingStep (not served by Maven Central): one finger stroke,
// its path and the brush it was drawn with.
package com.vilyever.drawingview.model;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.vilyever.drawingview.brush.drawing.PenBrush;

public class DrawingStep {
    private final PenBrush brush;
    private final Path path = new Path();

    public DrawingStep(PenBrush brush, float x, float y) {
        this.brush = brush.copy();
        path.moveTo(x, y);
    }

    public PenBrush getBrush() {
        return brush;
    }

    public Path getPath() {
        return path;
    }

    /** The paint the stroke is drawn with; an eraser stroke clears what lies under it. */
    public Paint getPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(brush.getSize());
        paint.setColor(brush.getColor());
        if (brush.isEraser()) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }
}
