/*
 * Holds direct references to the record screen's back button, delete icon, record grid and no-data
 * image, looked up once when the binding is built. The public constructor has mapBindings walk the
 * view tree from root into a five-slot array, using sViewsWithIds to pick each view's slot. The
 * private constructor then casts slots 1 to 4 into the fields and slot 0 to the root LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.layout.binding.PlainBinding;

import czqf.hhhjj.hdios.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for the two-column record screens (avatars and camera photos share the layout): back
 * button, delete icon, grid and no-data image.
 */
public class FormatCreateRecordBinding extends PlainBinding {
    public final FrameLayout flBack;
    public final ImageView ivDelete;
    public final StkRecycleView rvRecord;
    public final ImageView ivNoData;

    /**
     * Keys are view ids and values are slot indexes in the array mapBindings fills. Slot 0 is kept
     * for the root, so a new view needs the next index here and a larger array size in the public
     * constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flBack, 1);
        sViewsWithIds.put(R.id.ivDelete, 2);
        sViewsWithIds.put(R.id.rvRecord, 3);
        sViewsWithIds.put(R.id.ivNoData, 4);
    }

    public FormatCreateRecordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FormatCreateRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        flBack = (FrameLayout) bindings[1];
        ivDelete = (ImageView) bindings[2];
        rvRecord = (StkRecycleView) bindings[3];
        ivNoData = (ImageView) bindings[4];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // This runs after the root's own tag has been cleared, and tags the root with this
        // binding; invalidateAll then marks every binding for the next pass.
        setRootTag(root);
        invalidateAll();
    }
}
