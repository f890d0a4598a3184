/*
 * Tests the drawing screen PaintActivity, with the Bitmap shadow swapped for one that copies the
 * way a device does. Before each test, media read permissions are granted. start sets the static
 * picture and then builds the screen, and the helpers advance the clock before every tap so the
 * click guard lets it through. stroke sends one down, move and up sequence to the DrawingView and
 * returns the brush of the newest step, so each call both draws and reports the tool settings in
 * effect. The tests cover each tool, when undo, redo and clear act, a save that writes a JPEG and
 * closes, and a save that fails because the folder path is a plain file.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.valtaza.imgedit.view.TextStickerView;
import com.vilyever.drawingview.DrawingView;
import com.vilyever.drawingview.brush.drawing.PenBrush;
import com.vilyever.drawingview.model.DrawingStep;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowToast;

import czqf.hhhjj.hdios.R;

/**
 * The shadow applies to every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaintActivityTest.DeviceBitmap.class)
public class PaintActivityTest {
    /**
     * Robolectric's legacy bitmaps hand back the source from createBitmap(src) even when it is
     * mutable; a device copies it. utilcode's view2Bitmap relies on that copy (it then drops the
     * view's drawing cache), so the host is made to copy as a device does.
     */
    @Implements(Bitmap.class)
    public static class DeviceBitmap extends ShadowLegacyBitmap {
        @Implementation
        protected static Bitmap createBitmap(Bitmap src, int x, int y, int width, int height, Matrix m, boolean filter) {
            // Only a copy of a whole mutable bitmap with no transform is changed; a crop or a
            // transformed copy falls back to the legacy behaviour.
            if (src.isMutable() && x == 0 && y == 0 && width == src.getWidth() && height == src.getHeight()
                    && (m == null || m.isIdentity())) {
                // Hands back a new, immutable bitmap in the source's config instead of the source
                // itself.
                return src.copy(src.getConfig(), false);
            }
            return ShadowLegacyBitmap.createBitmap(src, x, y, width, height, m, filter);
        }
    }

    private PaintActivity activity;
    private DrawingView drawing;

    @Before
    public void grantImages() {
        // Granted up front so the screen does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** As CreateFragment does: the picture first, then the screen. */
    private void start(int photo) {
        PaintActivity.sPaintPhoto = photo;
        activity = Robolectric.buildActivity(PaintActivity.class).setup().get();
        // Runs posted work without moving the clock.
        idle(0);
        drawing = activity.findViewById(R.id.drawingView);
    }

    /** Lets time pass (the click guard drops taps within 500 ms) and runs what is due. */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        // 600 ms is beyond the 500 ms guard, so consecutive taps are never dropped.
        idle(600);
        activity.findViewById(id).performClick();
        idle(0);
    }

    private void clickItem(int recyclerId, int position) {
        idle(600);
        RecyclerView rv = activity.findViewById(recyclerId);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    private PenBrush stroke() {
        // All three events share the down time t and move from (20,20) to (90,80), which the view
        // records as one step.
        long t = SystemClock.uptimeMillis();
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 80, 0));
        List<DrawingStep> steps = drawing.getDrawingSteps();
        // The brush of the last step reflects the size, colour and eraser mode in effect when the
        // stroke was drawn.
        return steps.get(steps.size() - 1).getBrush();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void drawWithEachTool() {
        start(R.drawable.aad3);
        ImageView photo = activity.findViewById(R.id.ivPaintImage);
        // The shadow records which resource the drawable came from, proving the chosen picture is
        // shown.
        assertEquals(R.drawable.aad3, shadowOf(photo.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.piant_text), ((TextView) activity.findViewById(R.id.tvTitle)).getText());

        PenBrush brush = stroke();
        assertEquals(1, drawing.getDrawingSteps().size());
        // A fresh pen draws 20 wide in black; setting the seek bar to 35 makes the next stroke 35
        // wide.
        assertEquals(20, brush.getSize());
        assertEquals(Color.BLACK, brush.getColor());
        ((SeekBar) activity.findViewById(R.id.sbPenSize)).setProgress(35);
        assertEquals(35, stroke().getSize());

        // Tab 1 swaps the size bar for the colour list.
        clickItem(R.id.rvTab, 1);
        assertTrue(shown(R.id.rvColor));
        assertFalse(shown(R.id.sbPenSize));
        clickItem(R.id.rvColor, 2);
        assertEquals(Color.parseColor("#F44236"), stroke().getColor());
        RecyclerView colors = activity.findViewById(R.id.rvColor);
        assertEquals(View.VISIBLE, colors.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivSelector).getVisibility());
        // Position 0 opens the colour picker; raising only green to 255 must give exactly
        // Color.GREEN, so red and blue stay at 0.
        clickItem(R.id.rvColor, 0);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.cpGreen)).setProgress(255);
        picker.findViewById(R.id.cpOk).performClick();
        assertEquals(Color.GREEN, stroke().getColor());

        // The eraser keeps its own size: it draws at 50, and going back to the pen restores the
        // pen's 35.
        clickItem(R.id.rvTab, 2);
        assertTrue(shown(R.id.sbEraserSize));
        ((SeekBar) activity.findViewById(R.id.sbEraserSize)).setProgress(50);
        brush = stroke();
        assertTrue(brush.isEraser());
        assertEquals(50, brush.getSize());
        clickItem(R.id.rvTab, 0);
        brush = stroke();
        assertFalse(brush.isEraser());
        assertEquals(35, brush.getSize());

        clickItem(R.id.rvTab, 3);
        TextStickerView sticker = activity.findViewById(R.id.txtStickerView);
        assertTrue(sticker.isShown());
        assertEquals(activity.getString(R.string.input_content_hint), sticker.getText());
        ((EditText) activity.findViewById(R.id.etInput)).setText(" Hello ");
        assertEquals("Hello", sticker.getText());
        clickItem(R.id.rvFont, 3);
        assertEquals(Color.parseColor("#FB6400"), sticker.getTextColor());

        // The background tab leaves the text sticker on screen.
        clickItem(R.id.rvTab, 4);
        assertTrue(shown(R.id.rvBackground));
        assertTrue(sticker.isShown());
        clickItem(R.id.rvBackground, 2);
        assertEquals(Color.parseColor("#FFCDD2"),
                ((ColorDrawable) activity.findViewById(R.id.rlBackground).getBackground()).getColor());
    }

    @Test
    public void undoRedoAndClearActOnlyWhenTheyCan() {
        // Picture 0 leaves the photo view without a drawable.
        start(0);
        assertNull(((ImageView) activity.findViewById(R.id.ivPaintImage)).getDrawable());
        View undo = activity.findViewById(R.id.ivUndo);
        View redo = activity.findViewById(R.id.ivRedo);
        assertFalse(undo.isEnabled());
        assertFalse(redo.isEnabled());

        // After two strokes, undo leaves one step and redo puts the second back.
        stroke();
        stroke();
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        click(R.id.ivUndo);
        assertEquals(1, drawing.getDrawingSteps().size());
        assertTrue(redo.isEnabled());
        click(R.id.ivRedo);
        assertEquals(2, drawing.getDrawingSteps().size());
        assertFalse(redo.isEnabled());
        // An undo followed by a new stroke drops the undone step from the redo history.
        click(R.id.ivUndo);
        stroke();
        assertFalse("a new stroke drops what could be redone", redo.isEnabled());

        // Clearing needs a tap on the dialog's confirm button; afterwards there are no steps and
        // nothing to undo or redo.
        click(R.id.ivClear);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivConfirm).performClick();
        assertTrue(drawing.getDrawingSteps().isEmpty());
        assertFalse(undo.isEnabled());
        assertFalse(redo.isEnabled());
    }

    /** utilcode's toasts carry their text in a custom view. */
    private static String toastText() {
        // Callers use this only after a toast has been shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private File paintFolder() {
        return new File(PathUtils.getInternalAppDataPath() + "/paintFolder");
    }

    private void saveAndWait() throws InterruptedException {
        // After the tap, 250 ms pass and then up to 500 rounds of 20 ms run, about ten seconds,
        // ending as soon as the screen finishes or any toast appears, so both the success and the
        // failure case return.
        click(R.id.ivSave);
        idle(250);
        for (int i = 0; i < 500 && !activity.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            idle(0);
        }
    }

    @Test
    public void saveWritesJpegTellsAndCloses() throws Exception {
        start(R.drawable.aad1);
        stroke();
        saveAndWait();
        // Exactly one .jpg file starting with the JPEG bytes FF D8, then the success toast and the
        // screen closing.
        File[] files = paintFolder().listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        try (FileInputStream in = new FileInputStream(files[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertEquals(activity.getString(R.string.paint_save_success_hint), toastText());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSaveTellsAndStaysOpen() throws Exception {
        start(0);
        File folder = paintFolder();
        folder.getParentFile().mkdirs();
        // A plain file takes the folder's path, so the picture cannot be written there and the
        // save fails.
        assertTrue(folder.createNewFile());
        saveAndWait();
        assertEquals(activity.getString(R.string.save_failure_hint), toastText());
        assertFalse(activity.isFinishing());
        // On failure the screen stays open with its photo view still shown.
        assertTrue(shown(R.id.ivPaintImage));
    }
}
