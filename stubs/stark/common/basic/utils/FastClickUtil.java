// Stand-in for the maker's stark library (stark.common.basic.utils.FastClickUtil): a click guard.
package stark.common.basic.utils;

import android.app.Application;
import android.os.SystemClock;

import com.blankj.utilcode.util.Utils;

public class FastClickUtil {
    private static final long MIN_INTERVAL_MS = 500;
    private static long sLastClickTime;
    /** The app process the last click belongs to: a new process starts with no click history. */
    private static Application sLastApp;

    /** True when called again within 500 ms of the last accepted click (that click is then dropped). */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        Application app = Utils.getApp();
        long elapsed = now - sLastClickTime;
        if (app == sLastApp && elapsed >= 0 && elapsed < MIN_INTERVAL_MS) {
            return true;
        }
        sLastApp = app;
        sLastClickTime = now;
        return false;
    }
}
