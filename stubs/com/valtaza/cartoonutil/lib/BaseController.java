// Stand-in for the cartoon library's (com.valtaza.cartoonutil.lib) controller base, which the
// registry does not serve: holds the view it works on and the listeners of its work.
package com.valtaza.cartoonutil.lib;

import android.content.Context;

import com.valtaza.cartoonutil.lib.view.CartoonImageView;

public abstract class BaseController {

    public interface ApplyListener {
        void onApplied();
    }

    /** Told where a save went; both callbacks are optional. */
    public interface SaveListener {
        default void onSaved(String path) {
        }

        default void onSaveFailed() {
        }
    }

    protected final Context mContext;
    protected final CartoonImageView mView;

    public BaseController(Context context, CartoonImageView view) {
        mContext = context;
        mView = view;
    }
}
