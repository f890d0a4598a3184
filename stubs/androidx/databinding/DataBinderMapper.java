// Stand-in for androidx.databinding:databinding-runtime (not served by Maven Central): turns an
// inflated layout into its binding. The app's DataBinderMapperImpl implements it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** Returns the binding of {@code view}, inflated from {@code layoutId}, or null when unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
