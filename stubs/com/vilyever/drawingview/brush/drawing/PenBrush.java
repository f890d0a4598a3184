// Stand-in for vilyever DrawingView's PenBrush (not served by Maven Central): the size, colour and
// eraser flag that a finger stroke is drawn with.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

public class PenBrush {
    private int size = 5;
    private int color = Color.BLACK;
    private boolean isEraser;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    /** A copy, so a finished stroke keeps the brush it was drawn with. */
    public PenBrush copy() {
        PenBrush brush = new PenBrush();
        brush.size = size;
        brush.color = color;
        brush.isEraser = isEraser;
        return brush;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isEraser() {
        return isEraser;
    }

    public void setIsEraser(boolean isEraser) {
        this.isEraser = isEraser;
    }
}
