/*
 * Renders an AvatarTemplatePart as a stack of bitmaps, drawing the part types bottom to top in
 * enum order over the whole view. Setters change a private snapshot and invalidate the view.
 * onDraw asks getBitmap for each part's bitmap, which comes from a static LRU cache or is decoded,
 * from a resource or, for imported parts, from the uri through decodeUri. Each bitmap is cropped
 * around its centre to the view's aspect ratio and tinted through the paint's colour filter.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.View;

import androidx.annotation.Nullable;

import czqf.hhhjj.hdios.R;

import java.io.InputStream;

/**
 * Draws an avatar: the chosen part of each type in AvatarPartType order, each scaled to fill the
 * view (cropped to its shape), the parts of a colour type tinted with its colour.
 */
public class AvatarView extends View {
    /** Imported images are decoded to at most this size on their longer side. */
    private static final int MAX_IMPORT_SIZE = 1024;
    /**
     * The cache counts bytes, not entries, and it is static, so all AvatarViews share 16 MiB of
     * decoded bitmaps. A 1024 by 1024 ARGB_8888 image takes 4 MiB of that.
     */
    private static final LruCache<String, Bitmap> sBitmapCache = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Rect mSrc = new Rect();
    private final Rect mDst = new Rect();
    private AvatarTemplatePart mTemplatePart = AvatarTemplatePart.createDefault();

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the bean for the type. The "none" bean ({@code R.drawable.ic_cam_none}) shows nothing.
     */
    public void setAvatarPart(AvatarPartType type, AvatarPartBean bean) {
        mTemplatePart.setPartBean(type, bean);
        invalidate();
    }

    /**
     * Tints the parts of the colour type; the colour 0 removes the tint.
     */
    public void setPartColor(AvatarColorType colorType, int color) {
        mTemplatePart.setPartColor(colorType, color);
        invalidate();
    }

    /** A copy of what the view shows. */
    public AvatarTemplatePart getTemplatePart() {
        // Callers may change the returned snapshot without affecting the view; setTemplatePart
        // copies its argument for the same reason.
        return mTemplatePart.copy();
    }

    public void setTemplatePart(AvatarTemplatePart templatePart) {
        mTemplatePart = templatePart.copy();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mDst.set(0, 0, getWidth(), getHeight());
        // A view that has not been laid out yet has zero width or height, and the crop below would
        // then divide by zero.
        if (mDst.isEmpty()) {
            return;
        }
        for (AvatarPartType type : AvatarPartType.values()) {
            Bitmap bitmap = getBitmap(mTemplatePart.getPartBean(type));
            if (bitmap == null) {
                continue;
            }
            AvatarColorType colorType = type.getColorType();
            int color = colorType == null ? 0 : mTemplatePart.getPartColor(colorType);
            // SRC_IN keeps the bitmap's alpha and fills it with the flat colour, so a tinted part
            // becomes a one-colour shape. The filter is reset to null for untinted parts because
            // the paint is reused across parts.
            mPaint.setColorFilter(color == 0 ? null : new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            // Crop the image to the view's shape around its centre.
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            // Compares aspect ratios by cross-multiplying in long. Example: a 400 by 200 bitmap in
            // a 100 by 100 view is wider, so cw is 200 and the source spans x 100 to 300 at full
            // height. A 200 by 400 bitmap takes y 100 to 300 instead.
            if ((long) w * mDst.height() > (long) h * mDst.width()) {
                int cw = (int) ((long) h * mDst.width() / mDst.height());
                mSrc.set((w - cw) / 2, 0, (w + cw) / 2, h);
            } else {
                int ch = (int) ((long) w * mDst.height() / mDst.width());
                mSrc.set(0, (h - ch) / 2, w, (h + ch) / 2);
            }
            canvas.drawBitmap(bitmap, mSrc, mDst, mPaint);
        }
    }

    @Nullable
    private Bitmap getBitmap(@Nullable AvatarPartBean bean) {
        if (bean == null || (!bean.isImport() && (bean.getImgId() == R.drawable.ic_cam_none || bean.getImgId() == 0))) {
            return null;
        }
        String key = bean.isImport() ? bean.getUri().toString() : "res:" + bean.getImgId();
        Bitmap bitmap = sBitmapCache.get(key);
        if (bitmap == null) {
            bitmap = bean.isImport() ? decodeUri(bean.getUri())
                    : BitmapFactory.decodeResource(getResources(), bean.getImgId());
            // Failed decodes are not cached, so they are tried again on every draw.
            if (bitmap != null) {
                sBitmapCache.put(key, bitmap);
            }
        }
        return bitmap;
    }

    @Nullable
    private Bitmap decodeUri(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream is = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(is, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits. For example, 3000 by 2000 gives
            // 3000, then 1500, then 750 at sample 4. If the bounds pass fails, outWidth and
            // outHeight are -1 and the sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_IMPORT_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // The stream is reopened because the bounds pass has already read the first one.
            try (InputStream is = getContext().getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(is, null, options);
            }
        } catch (Exception e) {
            // Any failure, such as a deleted imported file, leaves that part undrawn.
            e.printStackTrace();
            return null;
        }
    }
}
