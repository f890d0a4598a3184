// Stand-in for the cartoon library's (com.valtaza.cartoonutil.lib) image helper, which the
// registry does not serve: opens an image given as a file path or as a uri string.
package com.valtaza.cartoonutil.lib.utils;

import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.FileInputStream;
import java.io.InputStream;

public final class ImgUtil {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Opens the image. With allowUri true, a string with a scheme (content://, file://) is opened
         * through the ContentResolver; anything else is read as a file path. Null when it cannot be
         * opened.
         */
        public InputStream openInputStream(String pathOrUri, boolean allowUri) {
            if (pathOrUri == null) return null;
            try {
                Uri uri = Uri.parse(pathOrUri);
                if (allowUri && uri.getScheme() != null) {
                    return Utils.getApp().getContentResolver().openInputStream(uri);
                }
                return new FileInputStream(pathOrUri);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
