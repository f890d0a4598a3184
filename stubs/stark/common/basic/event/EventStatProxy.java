// Stand-in for the maker's ad and statistics SDK (stark.common.basic.event.EventStatProxy): it
// shows nothing and records nothing.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy sInstance = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    /** The SDK would place an ad in container; the stand-in leaves it empty. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** As statEvent1, for the second ad slot. */
    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
