/*
 * Exposes the photo-to-cartoon screen's back frame, save text, CartoonImageView and re-choose text
 * as fields. mapBindings fills a five-slot array: slot 0 is the LinearLayout root and slots 1 to 4
 * are the ids mapped below. The private constructor casts each slot in turn, so a view of another
 * type fails at construction.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.cartoonutil.lib.view.CartoonImageView;

import app.layout.binding.PlainBinding;

import czqf.hhhjj.hdios.R;

/**
 * Binding for the photo to cartoon screen: back, save, the cartoon view and re-choose.
 */
public class ActivityImgToCartoonBinding extends PlainBinding {
    public final FrameLayout flBack;
    public final TextView tvSave;
    public final CartoonImageView imageView;
    public final TextView tvReChoose;

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flBack, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.tvReChoose, 4);
    }

    public ActivityImgToCartoonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityImgToCartoonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        flBack = (FrameLayout) bindings[1];
        tvSave = (TextView) bindings[2];
        imageView = (CartoonImageView) bindings[3];
        tvReChoose = (TextView) bindings[4];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks a rebind as pending; with nothing bound, the rebind only clears PlainBinding's
        // flag.
        invalidateAll();
    }
}
