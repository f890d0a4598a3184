package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import czqf.hhhjj.hdios.R;

/**
 * Binding for the drawing page: its top bar with the blank-canvas and records buttons, the two
 * event containers and the picture grid. With no variables or expressions, it tracks only a
 * pending flag.
 */
public class CreateFragmentBinding extends ViewDataBinding {
    public final LinearLayout topLayout;
    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    public final RecyclerView recyclerView;
    public final TextView ivPaint;
    public final TextView ivRecord;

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
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.event5Container, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.ivPaint, 5);
        sViewsWithIds.put(R.id.ivRecord, 6);
    }

    public CreateFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CreateFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        topLayout = (LinearLayout) bindings[1];
        event1Container = (FrameLayout) bindings[2];
        event5Container = (FrameLayout) bindings[3];
        recyclerView = (RecyclerView) bindings[4];
        ivPaint = (TextView) bindings[5];
        ivRecord = (TextView) bindings[6];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long dirtyFlags = -1;
}
