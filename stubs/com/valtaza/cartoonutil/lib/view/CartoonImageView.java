// Stand-in for the cartoon library's (com.valtaza.cartoonutil.lib) image view, which the registry
// does not serve: shows a photo fitted to the view, and the cartoon made from it once applied.
package com.valtaza.cartoonutil.lib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CartoonImageView extends AppCompatImageView {

    private Bitmap mSrc;
    private Bitmap mResult;

    public CartoonImageView(Context context) {
        this(context, null);
    }

    public CartoonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Shows src as the photo to work on; with clearResult, a cartoon made from an earlier photo is dropped. */
    public void setImageSrc(Bitmap src, boolean clearResult) {
        mSrc = src;
        if (clearResult) mResult = null;
        setImageBitmap(mResult != null ? mResult : src);
    }

    public Bitmap getImageSrc() {
        return mSrc;
    }

    /** The cartoon made from the photo, or null before one was applied. */
    public Bitmap getResult() {
        return mResult;
    }

    public void setResult(Bitmap result) {
        mResult = result;
        setImageBitmap(result != null ? result : mSrc);
    }
}
