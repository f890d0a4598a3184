// Stand-in for the maker's stark library (stark.common.basic.utils.IntentUtil): intents and the
// share sheet, sharing the app's files through its FileProvider.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public class IntentUtil {
    private static final String AUTHORITY = "czqf.hhhjj.hdios.fileprovider";

    public static Intent getIntent(Context context, Class<?> cls) {
        return new Intent(context, cls);
    }

    /** Share sheet for the file at path, typed by its extension. */
    public static void shareFile(Context context, String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        share(context, null, path, type != null ? type : "*/*");
    }

    /** Share sheet for the image at path, with title on the chooser. */
    public static void shareImage(Context context, String title, String path) {
        share(context, title, path, "image/*");
    }

    private static void share(Context context, String title, String path, String type) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, new File(path));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(type);
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
