/*
 * Tests the avatar editor FormatDetailActivity. setUp starts it through its own start helper from
 * a bare activity, so it gets the same extras as in the app, and binds b to the inflated layout so
 * the tests can reach its views. page switches the ViewPager and finds the page fragment by the
 * tag FragmentPagerAdapter gives each page, and item lays a list out so a holder exists for the
 * position. The tests cover the tab titles and markers, part and colour choices, the colour
 * picker, importing and deleting a background, undo and redo, saving a JPEG, and the colour button
 * doing nothing on a part tab.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarConst;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartImportManager;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplatePart;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplateProvider;
import com.valtaza.colorpicker.lib.ColorPicker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import adapter.AvatarPartAdapter;
import czqf.hhhjj.hdios.R;

@RunWith(RobolectricTestRunner.class)
public class FormatDetailActivityTest {
    /**
     * Holds the PNG used as the imported background; it is removed after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FormatDetailActivity activity;
    private binding.ActivityFormatDetailBinding b;

    /** Starts the editor as TemplateFragment does, with a template from the provider. */
    @Before
    public void setUp() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The first template of the first category is passed in, as the template list does on a
        // tap.
        FormatDetailActivity.start(caller,
                AvatarTemplateProvider.getCategories().get(0).templates.get(0).part);
        Intent started = shadowOf(caller).getNextStartedActivity();
        activity = Robolectric.buildActivity(FormatDetailActivity.class, started).setup().get();
        // The first child of android.R.id.content is the root that setContentView inflated, which
        // carries the data binding.
        b = DataBindingUtil.bind(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView page(int index) {
        b.viewPager.setCurrentItem(index);
        idle();
        View root = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index).getView();
        return root.findViewById(R.id.recyclerView);
    }

    /** Lays the list out (tall enough for every item) and returns the item's view. */
    private static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** utilcode's toast shows its text in its own view. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has appeared, so an assertion fails with a mismatch rather
        // than an exception.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private AvatarTemplatePart avatar() {
        return b.avatarView.getTemplatePart();
    }

    private static boolean marked(com.google.android.material.tabs.TabLayout.Tab tab) {
        // A tab counts as marked when the vSel view inside its custom view is visible.
        return tab.getCustomView().findViewById(R.id.vSel).getVisibility() == View.VISIBLE;
    }

    @Test
    public void editsAvatarWithPartsColoursPickerAndImports() throws Exception {
        // A rotation makes the pages again through their default constructor.
        activity = Robolectric.buildActivity(FormatDetailActivity.class, activity.getIntent()).setup().recreate().get();
        b = DataBindingUtil.bind(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        idle();
        // Sixteen tabs; the colour tabs sit at 2, 9 and 15 between the part tabs, and tab 0 is the
        // background part.
        assertEquals(16, b.tabLayout.getTabCount());
        String[] colourTitles = {activity.getString(R.string.cam_skin_color),
                activity.getString(R.string.cam_eyeball_color), activity.getString(R.string.cam_hair_color)};
        int[] colourTabs = {2, 9, 15};
        for (int i = 0; i < 3; i++) {
            TextView name = b.tabLayout.getTabAt(colourTabs[i]).getCustomView().findViewById(R.id.tvName);
            assertEquals(colourTitles[i], name.getText().toString());
        }
        TextView first = b.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvName);
        assertEquals(AvatarConst.getAvatarPartTitle(AvatarPartType.background), first.getText().toString());
        assertTrue(marked(b.tabLayout.getTabAt(0)));

        // Body part tab: the tab is marked and a tap changes the avatar.
        RecyclerView body = page(1);
        assertTrue(marked(b.tabLayout.getTabAt(1)));
        assertFalse(marked(b.tabLayout.getTabAt(0)));
        // On a part tab the colour button is not selected; it becomes selected on a colour tab
        // further down.
        assertFalse(b.ivColor.isSelected());
        item(body, 1).performClick();
        // The avatar's body part must be the same bean as the one the tapped item holds.
        assertEquals(((AvatarPartAdapter) body.getAdapter()).getItem(1), avatar().getPartBean(AvatarPartType.body));

        // Skin colour tab: a swatch tints, and ivColor opens the picker whose colour applies.
        RecyclerView skin = page(2);
        // The test expects the swatch at adapter position 2 to apply entry 1 of the skin colour
        // list.
        item(skin, 2).performClick();
        assertEquals((int) AvatarConst.getColorsByType(AvatarColorType.SKIN).get(1), avatar().getPartColor(AvatarColorType.SKIN));
        assertTrue(b.ivColor.isSelected());
        b.ivColor.performClick();
        ColorPicker picker = (ColorPicker) ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.cpRed)).setProgress(10);
        ((SeekBar) picker.findViewById(R.id.cpGreen)).setProgress(200);
        ((SeekBar) picker.findViewById(R.id.cpBlue)).setProgress(30);
        picker.findViewById(R.id.cpOk).performClick();
        assertEquals(Color.rgb(10, 200, 30), avatar().getPartColor(AvatarColorType.SKIN));

        // Background tab: "add" asks for images; the picked one is imported, applies, and deletes.
        RecyclerView bg = page(0);
        int count = bg.getAdapter().getItemCount();
        // The last item of the background list is the add entry.
        item(bg, count - 1).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        // An 8 x 8 PNG written to the temporary folder is returned as the picked document, as a
        // file picker would.
        File png = tmp.newFile("bg.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(activity.getString(R.string.bg_add_success_text), toast());
        assertEquals(count + 1, bg.getAdapter().getItemCount());
        // With count items before the import, the add entry was at count - 1; afterwards there are
        // count + 1 items, the new import sits at count - 1 and add moves to count.
        item(bg, count - 1).performClick();
        assertTrue(avatar().getPartBean(AvatarPartType.background).isImport());

        // A long press asks for confirmation; after it the list shrinks back and the import
        // manager holds null, not an empty list, for backgrounds.
        item(bg, count - 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals(count, bg.getAdapter().getItemCount());
        assertNull(AvatarPartImportManager.getsInstance().getImportAvatarPartBeans(AvatarPartType.background));
    }

    @Test
    public void undoAndRedoWalkTheHistory() {
        AvatarTemplatePart start = avatar();
        // With no history both buttons start disabled.
        assertFalse(b.ivUndo.isEnabled());
        assertFalse(b.ivRedo.isEnabled());
        item(page(1), 1).performClick();
        AvatarTemplatePart changed = avatar();
        assertNotEquals(start.getPartBean(AvatarPartType.body), changed.getPartBean(AvatarPartType.body));
        assertTrue(b.ivUndo.isEnabled());
        assertFalse(b.ivRedo.isEnabled());

        // One undo brings back the starting body part and leaves nothing to undo.
        b.ivUndo.performClick();
        assertEquals(start.getPartBean(AvatarPartType.body), avatar().getPartBean(AvatarPartType.body));
        assertFalse(b.ivUndo.isEnabled());
        assertTrue(b.ivRedo.isEnabled());

        b.ivRedo.performClick();
        assertEquals(changed.getPartBean(AvatarPartType.body), avatar().getPartBean(AvatarPartType.body));
        assertTrue(b.ivUndo.isEnabled());
        assertFalse(b.ivRedo.isEnabled());
    }

    @Test
    public void saveWritesJpegToastsAndCloses() throws Exception {
        b.avatarView.setDrawingCacheEnabled(true);
        b.ivSave.performClick();
        // Saving finishes later, so the test polls up to 200 times with 10 ms sleeps until the
        // screen is finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.save_create_tip), toast());
        File[] files = new File(PathUtils.getInternalAppDataPath() + "/cartoonIcon").listFiles();
        // The test expects its save to be the only file in the cartoonIcon folder, with a .jpg
        // name and the JPEG start bytes FF D8.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));
        try (FileInputStream in = new FileInputStream(files[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void colourButtonDoesNothingOnAPartTab() {
        // Tab 1 is a part tab, so the colour button must open no dialog.
        page(1);
        b.ivColor.performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
