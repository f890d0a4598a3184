/*
 * Runs one scripted check over three record screens, each listing the images in its folder under
 * the internal app data path, plus a viewer test. checkRecords first builds a screen over an empty
 * folder to see the no-data view and the delete icon's toast. It then writes three PNGs and
 * rebuilds the screen to check the grid's columns and items. A tap starts the viewer, and the
 * per-item edit dialog downloads, shares and deletes one image; the delete icon and its confirm
 * dialog then clear the folder. Glide is torn down after every test.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.c_2;

import czqf.hhhjj.hdios.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down keeps one test's loads from
        // reaching the next.
        Glide.tearDown();
    }

    @Test
    public void avatarRecordsListViewEditAndClear() throws Exception {
        checkRecords(FormatCreateRecord.class, "/cartoonIcon", R.id.rvRecord, R.id.ivNoData, 2);
    }

    @Test
    public void cameraRecordsListViewEditAndClear() throws Exception {
        checkRecords(CreateRecordActivity.class, "/cameraFolder", R.id.rvRecord, R.id.ivNoData, 2);
    }

    @Test
    public void paintRecordsListViewEditAndClear() throws Exception {
        // Paint records differ in their list and empty-view ids and use a three-column grid.
        checkRecords(PaintRecordActivity.class, "/paintFolder", R.id.rvList, R.id.llNoData, 3);
    }

    @Test
    public void viewerStartedFromRecordsShowsTappedImage() throws Exception {
        writeImages("/cartoonIcon");
        Activity records = Robolectric.buildActivity(FormatCreateRecord.class).setup().get();
        // Tapping position 2 records a start intent, which is then used to build the viewer for
        // real.
        tapItem(records, R.id.rvRecord, 2, 0);
        RecyclerView list = records.findViewById(R.id.rvRecord);
        File tapped = (File) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(2);
        Intent intent = shadowOf(records).getNextStartedActivity();
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        // The viewer's root holds the pager first and the page counter second.
        ViewGroup root = (ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        ViewPager pager = (ViewPager) root.getChildAt(0);
        // The third item was tapped, so page 2 shows and the counter reads 3/3.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", ((TextView) root.getChildAt(1)).getText().toString());
        // Pages carry their index as tag.
        ImageView page = pager.findViewWithTag(2);
        // The image loads off the main thread, so this polls up to 100 times, 20 ms apart,
        // draining the looper each round.
        for (int i = 0; i < 100 && page.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // fitted to the page, image imgN keeps its (N+1):1 shape
        assertEquals(tapped.getName().charAt(3) - '0' + 1, Math.round((float) page.getDrawable().getIntrinsicWidth() / page.getDrawable().getIntrinsicHeight()));
        // Paging back to the first image must update the counter to 1/3.
        pager.setCurrentItem(0);
        assertEquals("1/3", ((TextView) root.getChildAt(1)).getText().toString());
    }

    /** utilcode's toasts carry their text in a custom view. */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast was shown, so a missing toast fails as a mismatch.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Three PNGs, imgN (N+1) times as wide as high, so each page can be told apart. */
    private static void writeImages(String folder) throws Exception {
        File dir = new File(PathUtils.getInternalAppDataPath() + folder);
        dir.mkdirs();
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "img" + i + ".png"))) {
                // For i = 2 this is a 30 x 10 bitmap; the quality 100 has no effect on PNG.
                Bitmap.createBitmap(10 * (i + 1), 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * A childId of 0 taps the whole item; otherwise the child with that id. The looper is drained
     * before so the list has bound its holders, and after so the click's posted work has run.
     */
    private static void tapItem(Activity activity, int listId, int position, int childId) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(listId);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void clickInLatestDialog(int id) {
        // Acts on the most recently shown dialog, so callers must open the dialog just before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void checkRecords(Class<? extends Activity> screen, String folder, int listId, int noDataId,
            int columns) throws Exception {
        // The folder exists but is empty, so the screen shows its no-data view.
        new File(PathUtils.getInternalAppDataPath() + folder).mkdirs();
        Activity empty = Robolectric.buildActivity(screen).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(noDataId).getVisibility());
        assertEquals(View.GONE, empty.findViewById(listId).getVisibility());
        // Deleting with nothing listed only toasts no_data_hint.
        empty.findViewById(R.id.ivDelete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(empty.getString(R.string.no_data_hint), toastText());

        writeImages(folder);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the click guard
        // A fresh activity, so it lists the three new files.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(listId);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(noDataId).getVisibility());
        assertEquals(columns, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // Kept so the later delete can be checked against this exact file.
        File tapped = (File) adapter.getItem(1);

        // a tap opens the viewer at the tapped image
        tapItem(activity, listId, 1, 0);
        assertEquals(ImageViewerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, c_2.INSTANCE.a);
        assertEquals(tapped, c_2.INSTANCE.b.get(1));

        // llEdit: save to the gallery, share, delete one after confirmation
        tapItem(activity, listId, 1, R.id.llEdit);
        // Each llEdit tap opens a new edit dialog; download toasts the save location.
        clickInLatestDialog(R.id.tvDownload);
        assertEquals(activity.getString(R.string.save_location_text), toastText());
        tapItem(activity, listId, 1, R.id.llEdit);
        clickInLatestDialog(R.id.tvShare);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        tapItem(activity, listId, 1, R.id.llEdit);
        // Delete asks again in a second dialog; the file goes only after ivConfirm.
        clickInLatestDialog(R.id.tvDelete);
        clickInLatestDialog(R.id.ivConfirm);
        // The tapped file is gone and position 1 now holds another, still existing file, so the
        // list has shifted up.
        assertTrue(!tapped.exists() && ((File) adapter.getItem(1)).exists());
        assertEquals(activity.getString(R.string.delete_success_hint), toastText());
        assertEquals(2, list.getAdapter().getItemCount());

        // the delete icon clears all after confirmation
        activity.findViewById(R.id.ivDelete).performClick();
        ShadowLooper.idleMainLooper();
        clickInLatestDialog(R.id.ivConfirm);
        // Clearing empties the folder, and the no-data view replaces the list.
        assertEquals(0, new File(PathUtils.getInternalAppDataPath() + folder).list().length);
        assertEquals(View.VISIBLE, activity.findViewById(noDataId).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
