// Stand-in for the maker's stark library (stark.common.basic.utils.FileP2pUtil): copies the app's
// private images into the system gallery through MediaStore.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    /** Copies the image file at path into the gallery; returns its gallery Uri, or null on failure. */
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        File file = new File(path);
        String mime = path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        ContentResolver resolver = context.getContentResolver();
        Uri uri = insertImage(resolver, file.getName(), mime);
        if (uri == null) return null;
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return uri;
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return null;
        }
    }

    /** Saves bitmap as a JPEG in the gallery; returns its gallery Uri, or null on failure. */
    public static Uri saveBitmap2Jpg(Context context, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = insertImage(resolver, System.currentTimeMillis() + ".jpg", "image/jpeg");
        if (uri == null) return null;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return uri;
            }
        } catch (Exception e) {
            // falls through to the cleanup below
        }
        resolver.delete(uri, null, null);
        return null;
    }

    private static Uri insertImage(ContentResolver resolver, String name, String mime) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        try {
            return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            return null;
        }
    }
}
