// Stand-in for the maker's stark library (stark.common.basic.utils.StkPermissionHelper): a
// permission request builder that hands on to utilcode's PermissionUtils.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class StkPermissionHelper {
    /** The app's own name for "read the user's images and videos" on the running SDK. */
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    private final String[] mPermissions;
    /** Why the app asks; kept with the request, not shown. */
    private String mReqDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mReqDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    /** Asks for what the running SDK still grants; with nothing left to ask, onGranted runs now. */
    public void request() {
        Set<String> perms = new LinkedHashSet<>();
        for (String p : mPermissions) {
            if (ACCESS_IMAGE_VIDEO.equals(p)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    perms.add(Manifest.permission.READ_MEDIA_IMAGES);
                    perms.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else if (!(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= 30)
                    && !(Manifest.permission.READ_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= 33)) {
                perms.add(p);
            }
        }
        ACallback callback = mCallback;
        if (perms.isEmpty()) {
            if (callback != null) callback.onGranted();
            return;
        }
        PermissionUtils.permission(perms.toArray(new String[0]))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (callback != null) callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        if (callback != null) callback.onDenied();
                    }
                })
                .request();
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
