/*
 * Drives the photo picker and the cartoon screen under Robolectric against an in-memory media
 * provider. Each test first registers FakeMediaProvider. addImage then writes a one-colour JPEG
 * with a chosen EXIF orientation and inserts its path, and gets back a content URI ending in the
 * image's 1-based position. Picker tests open SelectPhotoActivity, wait for its dialog to close,
 * then tap items and confirm. Cartoon tests set ImgToCartoonActivity's static path before building
 * it and run the main looper two seconds before reading the shown bitmap.
 */
package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.valtaza.cartoonutil.lib.view.CartoonImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import adapter.SelectPicAdapter;
import czqf.hhhjj.hdios.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoToCartoonTest {

    /** The device's media provider: the images inserted into it, served by id. */
    public static class FakeMediaProvider extends ContentProvider {
        /**
         * Paths in insertion order; an image's id is its index plus one, so ids run from 1 to
         * size.
         */
        private final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores projection, selection and sort and returns one id row per inserted image, in
         * insertion order; with nothing inserted the cursor is empty, which the picker shows as
         * its no-data view.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
            for (int id = 1; id <= paths.size(); id++) cursor.addRow(new Object[]{id});
            return cursor;
        }
        /**
         * Keeps only the DATA column and answers with the collection URI plus the new id, so the
         * second insert ends in 2.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.MediaColumns.DATA));
            return ContentUris.withAppendedId(uri, paths.size());
        }
        /**
         * Reverses insert: id 2 opens paths.get(1), read-only.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(paths.get((int) ContentUris.parseId(uri) - 1));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Every URI reports JPEG, matching what addImage writes.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Adds a one-colour JPEG of w x h with the given EXIF orientation to the device's images. */
    private static String addImage(String name, int w, int h, int rgb, int orientation) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(img, "jpg", file);
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        return app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values).toString();
    }

    private static void seedMedia() {
        // Gives each test a freshly created provider with no images, reached through MediaStore's
        // authority.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Polls up to 300 times, sleeping 10 ms and draining the main looper each round, so background
     * work has about three seconds to post its result; the final assert fails the test if the
     * condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A tap past the click guard's interval. */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // Runs whatever the click posted, so the caller can assert straight after.
        shadowOf(getMainLooper()).idle();
    }

    private static SelectPhotoActivity openPicker(Intent intent) throws InterruptedException {
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, intent).setup().get();
        // The picker loads images behind a dialog; once the latest dialog stops showing, the list
        // or the empty view has been filled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return picker;
    }

    private static void pick(SelectPhotoActivity picker, int position) {
        // Selects the item, then confirms, both through tap so neither click falls inside the
        // guard's interval.
        tap(((RecyclerView) picker.findViewById(R.id.rvList)).findViewHolderForAdapterPosition(position).itemView);
        tap(picker.findViewById(R.id.tvConfirm));
    }

    private static ImgToCartoonActivity openCartoon(String path) {
        // No extra is passed; the image reaches the activity only through this static field, so it
        // must be set before the build.
        ImgToCartoonActivity.cartoonImagePath = path;
        ImgToCartoonActivity activity = Robolectric.buildActivity(ImgToCartoonActivity.class).setup().get();
        // Two seconds of looper time lets the conversion post its bitmap and close its dialog
        // before anything is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static Bitmap shown(Activity activity) {
        CartoonImageView view = activity.findViewById(R.id.imageView);
        // Null when the view has no drawable, which the unreadable-image test relies on.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** utilcode's toasts carry their text in a custom view. */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void choosePhoto() throws Exception {
        seedMedia();
        SelectPhotoActivity.sHasAgain = false;
        // With no images yet, the picker must show tvNotData and hide the list.
        SelectPhotoActivity empty = openPicker(new Intent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNotData).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvList).getVisibility());

        addImage("a.jpg", 40, 30, 0xFF0000, 1);
        String second = addImage("b.jpg", 40, 30, 0x0000FF, 1);
        SelectPhotoActivity picker = openPicker(new Intent());
        RecyclerView list = picker.findViewById(R.id.rvList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, picker.findViewById(R.id.tvNotData).getVisibility());

        // Confirming with nothing selected only shows the hint toast.
        tap(picker.findViewById(R.id.tvConfirm));
        assertEquals(picker.getString(R.string.please_choose_pic_hint), toastText());

        // The final assertion ties this position to b.jpg's URI.
        tap(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(((SelectPicAdapter) list.getAdapter()).getItem(1).isChecked());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.ivCheck).getVisibility());

        tap(picker.findViewById(R.id.tvConfirm));
        // A first pick starts ImgToCartoonActivity and leaves the chosen URI in its static path.
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImgToCartoonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second, ImgToCartoonActivity.cartoonImagePath);
    }

    @Test
    public void cartoonize() throws Exception {
        seedMedia();
        // 60 x 30 stored sideways: EXIF 6 turns it to 30 x 60
        ImgToCartoonActivity activity = openCartoon(addImage("side.jpg", 60, 30, 0x00FF00, 6));
        CartoonImageView view = activity.findViewById(R.id.imageView);
        View box = (View) view.getParent();
        // The cartoon is fitted into the parent inside its padding. A 30 x 60 image is
        // height-bound: with a box height of 800 the width is 400, allowing one pixel for
        // rounding.
        int boxHeight = box.getHeight() - box.getPaddingTop() - box.getPaddingBottom();
        Bitmap cartoon = shown(activity);
        assertEquals(boxHeight, cartoon.getHeight());
        assertEquals(boxHeight / 2, cartoon.getWidth(), 1);
        // The shown bitmap must not be the view's source bitmap, so a new image was drawn.
        assertNotEquals(view.getImageSrc(), cartoon);
        // The progress dialog must be gone once the result shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cartoonize_unreadableImage_closesDialogShowsNothing() {
        seedMedia();
        // A path to no file: conversion fails, nothing is shown, and the dialog still closes.
        ImgToCartoonActivity activity = openCartoon(new File("/no/such.jpg").getPath());
        assertNull(shown(activity));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void save() throws Exception {
        seedMedia();
        ImgToCartoonActivity activity = openCartoon(addImage("red.jpg", 40, 40, 0xFF0000, 1));
        tap(activity.findViewById(R.id.tvSave));
        // Save writes into cameraFolder under the app's internal data path; one tap must leave
        // exactly one file.
        File[] saved = new File(PathUtils.getInternalAppDataPath() + "/cameraFolder").listFiles();
        assertEquals(1, saved.length);
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // Matching the shown width means the saved JPEG is the cartoon as displayed.
        assertEquals(shown(activity).getWidth(), jpeg.getWidth());
        // red cut to the cartoon's colour levels: 224, 32, 32
        int pixel = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        // Red sits in bits 16 to 23 and blue in bits 0 to 7; a delta of 8 absorbs JPEG compression
        // error.
        assertEquals(0xE0, (pixel >> 16) & 0xFF, 8);
        assertEquals(0x20, pixel & 0xFF, 8);
        assertEquals(activity.getString(R.string.cartoon_saved_hint), toastText());
    }

    @Test
    public void reChoose() throws Exception {
        seedMedia();
        String red = addImage("red.jpg", 40, 40, 0xFF0000, 1);
        addImage("blue.jpg", 40, 40, 0x0000FF, 1);
        SelectPhotoActivity.sHasAgain = false;
        SelectPhotoActivity firstPicker = openPicker(new Intent());
        // The first picker stays open so the back button's effect on it can be checked at the end.
        pick(firstPicker, 0);
        ImgToCartoonActivity activity = openCartoon(red);

        // Re-choose starts the picker again with sHasAgain set; that picker then finishes with a
        // result instead of opening a new cartoon screen.
        tap(activity.findViewById(R.id.tvReChoose));
        Intent pickAgain = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), pickAgain.getComponent().getClassName());
        assertTrue(SelectPhotoActivity.sHasAgain);
        SelectPhotoActivity picker = openPicker(pickAgain);
        pick(picker, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The two activities were built separately, so the picker's result intent is delivered by
        // hand; the looper time lets the cartoon screen redraw from blue.jpg.
        shadowOf(activity).receiveResult(pickAgain, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        int pixel = shown(activity).getPixel(10, 10); // blue as cartoon: 32, 32, 224
        // Blue is now high in the low byte and red low in bits 16 to 23.
        assertEquals(0xE0, pixel & 0xFF, 8);
        assertEquals(0x20, (pixel >> 16) & 0xFF, 8);

        // Back must finish both the cartoon screen and the first picker still open beneath it.
        tap(activity.findViewById(R.id.flBack));
        assertTrue(firstPicker.isFinishing());
        assertTrue(activity.isFinishing());
    }
}
