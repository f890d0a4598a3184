// Stand-in for the image editor's TextStickerView (not served by Maven Central): one line of text
// drawn over the picture in a colour, moved by dragging, with a help box around it that can be
// hidden (before the picture is captured).
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private String text = "";
    private boolean showHelpBox = true;
    /** Where the text's centre sits; NaN until the view is laid out, then the view's centre. */
    private float centerX = Float.NaN;
    private float centerY = Float.NaN;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.BLACK);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.WHITE);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean showHelpBox) {
        this.showHelpBox = showHelpBox;
        invalidate();
    }

    /** The text's box in view coordinates. */
    private Rect textBox() {
        if (Float.isNaN(centerX)) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
        }
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        int halfW = (int) (textPaint.measureText(text) / 2) + pad;
        int halfH = bounds.height() / 2 + pad;
        return new Rect((int) centerX - halfW, (int) centerY - halfH, (int) centerX + halfW, (int) centerY + halfH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text.isEmpty()) return;
        Rect box = textBox();
        canvas.drawText(text, centerX - textPaint.measureText(text) / 2, centerY + bounds.height() / 2f - bounds.bottom, textPaint);
        if (showHelpBox) {
            canvas.drawRect(box, boxPaint);
        }
    }

    /** A touch on the text drags it; touches elsewhere pass through to the views below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = !text.isEmpty() && textBox().contains((int) event.getX(), (int) event.getY());
                lastX = event.getX();
                lastY = event.getY();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                centerX += event.getX() - lastX;
                centerY += event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                boolean was = dragging;
                dragging = false;
                return was;
        }
    }
}
