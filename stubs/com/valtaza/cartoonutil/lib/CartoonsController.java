// Stand-in for the cartoon library's (com.valtaza.cartoonutil.lib) cartoon controller, which the
// registry does not serve. No cartoon model can be had, so the cartoon is a plain image effect
// computed from the photo's pixels: each colour channel is cut to four levels and edges are darkened.
package com.valtaza.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.cartoonutil.lib.view.CartoonImageView;

import czqf.hhhjj.hdios.R;

public class CartoonsController extends BaseController {

    private static final int LEVEL = 64;
    private static final int EDGE = 48;

    public CartoonsController(Context context, CartoonImageView view) {
        super(context, view);
    }

    /** Turns the photo shown in the view into a cartoon, shows it, then tells the listener. */
    public void applyCartoonsModel(ApplyListener listener) {
        Bitmap src = mView.getImageSrc();
        if (src != null) {
            mView.setResult(cartoonize(src));
        }
        if (listener != null) listener.onApplied();
    }

    private static Bitmap cartoonize(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] lum = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            lum[i] = (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
        }
        int[] out = new int[px.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int gx = lum[y * w + Math.min(x + 1, w - 1)] - lum[y * w + Math.max(x - 1, 0)];
                int gy = lum[Math.min(y + 1, h - 1) * w + x] - lum[Math.max(y - 1, 0) * w + x];
                int shift = Math.abs(gx) + Math.abs(gy) > EDGE ? 2 : 0;
                int c = px[i];
                out[i] = (c & 0xFF000000) | (level(c >> 16) >> shift) << 16
                        | (level(c >> 8) >> shift) << 8 | (level(c) >> shift);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int level(int channel) {
        return (channel & 0xFF) / LEVEL * LEVEL + LEVEL / 2;
    }

    /**
     * Writes the cartoon, cut around its centre to width/height = ratio, as a JPEG into the camera
     * records folder, and toasts the result.
     */
    public void save(float ratio, SaveListener listener) {
        Bitmap cartoon = mView.getResult();
        String path = PathUtils.getInternalAppDataPath() + "/cameraFolder/" + System.currentTimeMillis() + ".jpg";
        boolean saved = false;
        if (cartoon != null) {
            int w = cartoon.getWidth(), h = cartoon.getHeight();
            int cutW = w, cutH = h;
            if (ratio > 0 && !Float.isInfinite(ratio)) {
                if (w > h * ratio) cutW = Math.max(1, Math.round(h * ratio));
                else cutH = Math.max(1, Math.round(w / ratio));
            }
            Bitmap out = Bitmap.createBitmap(cartoon, (w - cutW) / 2, (h - cutH) / 2, cutW, cutH);
            saved = ImageUtils.save(out, path, Bitmap.CompressFormat.JPEG);
        }
        ToastUtils.showShort(saved ? R.string.cartoon_saved_hint : R.string.save_failure);
        if (listener == null) return;
        if (saved) listener.onSaved(path);
        else listener.onSaveFailed();
    }
}
