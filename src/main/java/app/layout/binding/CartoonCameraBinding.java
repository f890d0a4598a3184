package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import czqf.hhhjj.hdios.R;

/**
 * Binding for the camera screen: the camera view, back, flip, filter, torch and shutter.
 */
public class CartoonCameraBinding extends ViewDataBinding {

    public final com.otaliastudios.cameraview.CameraView cameraView;
    public final android.widget.FrameLayout flBack;
    public final android.widget.ImageView ivLight;
    public final android.widget.TextView tvReversal;
    public final android.widget.ImageView ivShoot;
    public final android.widget.TextView tvFilter;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1–6 for the ids, with slot 0 reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.flBack, 2);
        sViewsWithIds.put(R.id.ivLight, 3);
        sViewsWithIds.put(R.id.tvReversal, 4);
        sViewsWithIds.put(R.id.ivShoot, 5);
        sViewsWithIds.put(R.id.tvFilter, 6);
    }

    public CartoonCameraBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CartoonCameraBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cameraView = (com.otaliastudios.cameraview.CameraView) bindings[1];
        this.flBack = (android.widget.FrameLayout) bindings[2];
        this.ivLight = (android.widget.ImageView) bindings[3];
        this.tvReversal = (android.widget.TextView) bindings[4];
        this.ivShoot = (android.widget.ImageView) bindings[5];
        this.tvFilter = (android.widget.TextView) bindings[6];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long dirtyFlags = -1;
}
