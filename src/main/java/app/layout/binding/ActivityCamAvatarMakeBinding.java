package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import czqf.hhhjj.hdios.R;

/**
 * Binding for the avatar editor: its top bar, the avatar, one tab and page per part or colour.
 * With no variables or expressions, it tracks only a pending flag.
 */
public class ActivityCamAvatarMakeBinding extends ViewDataBinding {
    public final android.widget.TextView backButton;
    public final android.widget.TextView undoButton;
    public final android.widget.TextView redoButton;
    public final android.widget.TextView saveButton;
    public final android.widget.TextView shareButton;
    public final com.valtaza.cartoonavatarmaker.lib.core.AvatarView avatarView;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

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
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.undoButton, 2);
        sViewsWithIds.put(R.id.redoButton, 3);
        sViewsWithIds.put(R.id.saveButton, 4);
        sViewsWithIds.put(R.id.shareButton, 5);
        sViewsWithIds.put(R.id.avatarView, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    public ActivityCamAvatarMakeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityCamAvatarMakeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backButton = (android.widget.TextView) bindings[1];
        undoButton = (android.widget.TextView) bindings[2];
        redoButton = (android.widget.TextView) bindings[3];
        saveButton = (android.widget.TextView) bindings[4];
        shareButton = (android.widget.TextView) bindings[5];
        avatarView = (com.valtaza.cartoonavatarmaker.lib.core.AvatarView) bindings[6];
        tabLayout = (com.google.android.material.tabs.TabLayout) bindings[7];
        viewPager = (androidx.viewpager.widget.ViewPager) bindings[8];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long dirtyFlags = -1;
}
