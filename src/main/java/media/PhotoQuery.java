package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's media through MediaStore, newest first.
 */
public class PhotoQuery {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /** The images (TYPE_IMAGE) or videos (TYPE_VIDEO) that are not empty; an empty list when none can be read. */
    public static List<MediaBean> getMediaList(Context context, int type) {
        Uri table = type == TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<MediaBean> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(table,
                new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.SIZE + " > ?", new String[]{"0"},
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new MediaBean(ContentUris.withAppendedId(table, cursor.getLong(0)).toString()));
            }
        } catch (SecurityException e) {
            // no read permission: nothing to list
        }
        return list;
    }
}
