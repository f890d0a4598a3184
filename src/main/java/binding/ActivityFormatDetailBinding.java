/*
 * Exposes the avatar editor's views as fields: the back, undo, redo, save and colour texts, the
 * AvatarView, and the tab bar with its pager. mapBindings walks the root once and fills a
 * nine-slot array. Slot 0 is the LinearLayout root and slots 1 to 8 follow sViewsWithIds, and the
 * private constructor casts each slot to its view type. No variables are bound, so the only state
 * is PlainBinding's pending flag.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.layout.binding.PlainBinding;

import czqf.hhhjj.hdios.R;

/**
 * Binding for the avatar editor screen (activity_format_detail).
 */
public class ActivityFormatDetailBinding extends PlainBinding {
    public final com.valtaza.cartoonavatarmaker.lib.core.AvatarView avatarView;
    public final android.widget.TextView ivBack;
    public final android.widget.TextView ivUndo;
    public final android.widget.TextView ivRedo;
    public final android.widget.TextView ivSave;
    public final android.widget.TextView ivColor;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager.widget.ViewPager viewPager;

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this map, not the order of the field declarations. For example,
        // ivColor is slot 7, after tabLayout at 6, and the constructor must read the same indices.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivUndo, 2);
        sViewsWithIds.put(R.id.ivRedo, 3);
        sViewsWithIds.put(R.id.ivSave, 4);
        sViewsWithIds.put(R.id.avatarView, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.ivColor, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    public ActivityFormatDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityFormatDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.ivBack = (android.widget.TextView) bindings[1];
        this.ivUndo = (android.widget.TextView) bindings[2];
        this.ivRedo = (android.widget.TextView) bindings[3];
        this.ivSave = (android.widget.TextView) bindings[4];
        this.avatarView = (com.valtaza.cartoonavatarmaker.lib.core.AvatarView) bindings[5];
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[6];
        this.ivColor = (android.widget.TextView) bindings[7];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[8];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
