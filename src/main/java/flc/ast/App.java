package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Starts utilcode with this process's Application. The library's merged manifest would do this
 * through its own ContentProvider; the app's hand-written manifest has none, and a late lazy init
 * would miss the first activities (ActivityUtils) and keep a stale app across Robolectric tests.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
