/*
 * Drives the template browser and the avatar editor through Robolectric: tapping a template,
 * switching pager pages, clicking grid items, the colour picker dialog, importing and deleting
 * backgrounds, undo and redo, saving and sharing. Helpers idle the main looper so pages and lists
 * get laid out, and await polls for results that arrive later. The tall screen set by the
 * qualifiers gives the lists room to lay out the items the tests reach by position.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.google.android.material.tabs.TabLayout;
import com.valtaza.cartoonavatarmaker.lib.core.*;

import czqf.hhhjj.hdios.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AvatarMakerTest {
    private static void idle() {
        // Long enough for the next frame, so new pages and lists are laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Polls up to 250 times, sleeping 20 ms of real time each round, which is about five seconds
     * in all. The looper is idled between sleeps so that results posted back to the main thread
     * are delivered. The final assert fails the test if done never becomes true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The list on the pager's page at position. */
    private static RecyclerView page(FragmentActivity activity, int position) {
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position);
        // The idle lets the pager create and lay out the page before its fragment is looked up.
        idle();
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and position,
        // so the page can be found without the adapter.
        View view = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
        // A page is either the list itself or a layout that holds the list under rvContainer.
        return view instanceof RecyclerView ? (RecyclerView) view : view.findViewById(R.id.rvContainer);
    }

    private static View item(RecyclerView rv, int position) {
        // A view holder exists only for an item that has been laid out, so the idle has to come
        // before the lookup.
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AvatarTemplatePart shown(Activity editor) {
        return ((AvatarView) editor.findViewById(R.id.avatarView)).getTemplatePart();
    }

    private static AvatarTemplateActivity home() {
        return Robolectric.buildActivity(AvatarTemplateActivity.class).setup().get();
    }

    /** Taps a template and starts the editor with the Intent that the tap sent. */
    private static ActivityController<AvatarMakeActivity> openEditor(AvatarTemplateActivity home, int category, int template) {
        // The click only records the Intent it sends. The editor is then built from that same
        // Intent, so the test checks what the tap really passes on.
        item(page(home, category), template).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AvatarMakeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AvatarMakeActivity> controller = Robolectric.buildActivity(AvatarMakeActivity.class, intent).setup();
        idle();
        // Legacy Bitmap.createBitmap(src) returns src; view2Bitmap keeps a cache that is already on.
        controller.get().findViewById(R.id.avatarView).setDrawingCacheEnabled(true);
        return controller;
    }

    @Test
    public void browseShowsCategoryTabsAndOpensTheTappedTemplate() {
        // A rotation makes the pages again through their default constructor.
        AvatarTemplateActivity home = Robolectric.buildActivity(AvatarTemplateActivity.class).setup().recreate().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // There are two categories, and the second, titled Smart, shows two templates in two
        // columns with the empty view hidden.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Smart", tabs.getTabAt(1).getText().toString());
        RecyclerView grid = page(home, 1);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.llNoData).getVisibility());

        // Every part and the hair colour of the second template in the second category must reach
        // the editor unchanged.
        AvatarTemplatePart template = AvatarTemplateProvider.getCategories().get(1).templates.get(1).part;
        AvatarTemplatePart shown = shown(openEditor(home, 1, 1).get());
        for (AvatarPartType type : AvatarPartType.values()) {
            assertEquals(template.getPartBean(type), shown.getPartBean(type));
        }
        assertEquals(template.getPartColor(AvatarColorType.HAIR), shown.getPartColor(AvatarColorType.HAIR));
    }

    @Test
    public void emptyCategoryShowsTheEmptyView() {
        AvatarTemplateActivity home = home();
        // An empty template list is added directly rather than through the pager, and it shows
        // llNoData.
        AvatarTemplateFragment fragment = AvatarTemplateFragment.newInstance(new ArrayList<>());
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.llNoData).getVisibility());
    }

    @Test
    public void editChangesPartsRemovesOptionalOnesAndTints() {
        // The tab checks run on an editor that has been recreated, so they hold for a rebuilt
        // activity.
        AvatarMakeActivity editor = openEditor(home(), 0, 0).recreate().get();
        TabLayout tabs = editor.findViewById(R.id.tabLayout);
        // Tab 2 is skin colour and tab 15, the last, is hair colour.
        assertEquals(16, tabs.getTabCount());
        assertEquals("Skin colour", tabs.getTabAt(2).getText().toString());
        assertEquals("Hair colour", tabs.getTabAt(15).getText().toString());

        RecyclerView hairs = page(editor, 14);
        // In the hair grid, position 2 shows hair part 1 and position 0 is the none entry, so each
        // grid position p maps to part p - 1.
        item(hairs, 2).performClick();
        assertEquals(AvatarDataProvider.getAvatarPart(AvatarPartType.hair).get(1), shown(editor).getPartBean(AvatarPartType.hair));
        assertEquals(View.VISIBLE, item(hairs, 2).findViewById(R.id.vSelected).getVisibility());
        item(hairs, 0).performClick();
        assertEquals(R.drawable.ic_cam_none, shown(editor).getPartBean(AvatarPartType.hair).getImgId());

        RecyclerView skins = page(editor, 2);
        // In the skin grid, position 1 applies colour 0 of the skin list, and the last position
        // opens the custom colour dialog.
        item(skins, 1).performClick();
        assertEquals(AvatarConst.getColorsByType(AvatarColorType.SKIN).get(0).intValue(), shown(editor).getPartColor(AvatarColorType.SKIN));
        item(skins, skins.getAdapter().getItemCount() - 1).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.cpRed)).setProgress(10);
        ((SeekBar) picker.findViewById(R.id.cpBlue)).setProgress(30);
        picker.findViewById(R.id.cpOk).performClick();
        assertEquals(Color.rgb(10, 0, 30), shown(editor).getPartColor(AvatarColorType.SKIN));
    }

    @Test
    public void editImportsAndDeletesBackgrounds() throws Exception {
        // Clearing the import singleton keeps imports from an earlier test from changing the
        // counts.
        ReflectionHelpers.setStaticField(AvatarPartImportManager.class, "sInstance", null);
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        AvatarMakeActivity editor = openEditor(home(), 0, 0).get();
        RecyclerView backgrounds = page(editor, 0);
        int count = backgrounds.getAdapter().getItemCount();
        // The last background item opens the system document picker rather than choosing a part.
        item(backgrounds, count - 1).performClick();
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        // Delivering the picked file adds one item to the grid and one imported background to the
        // manager.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(count + 1, backgrounds.getAdapter().getItemCount());
        assertEquals(1, AvatarPartImportManager.getsInstance().getImportAvatarPartBeans(AvatarPartType.background).size());

        assertFalse(item(backgrounds, 1).performLongClick()); // only imported parts can be deleted
        // The new imported part takes position count - 1, where the picker entry was, and a long
        // click on it is accepted.
        assertTrue(item(backgrounds, count - 1).performLongClick());
        // Confirming the dialog removes both the part and its grid item. With nothing imported
        // left, the manager returns null again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals(count, backgrounds.getAdapter().getItemCount());
        assertNull(AvatarPartImportManager.getsInstance().getImportAvatarPartBeans(AvatarPartType.background));
    }

    @Test
    public void undoAndRedoWalkTheSnapshots() {
        AvatarMakeActivity editor = openEditor(home(), 0, 0).get();
        View undo = editor.findViewById(R.id.undoButton), redo = editor.findViewById(R.id.redoButton);
        // Both buttons start hidden because there is no snapshot to move back or forward to.
        assertEquals(View.GONE, undo.getVisibility());
        assertEquals(View.GONE, redo.getVisibility());
        AvatarPartBean before = shown(editor).getPartBean(AvatarPartType.background);
        // Picking background 3 records a new snapshot, which makes undo visible.
        item(page(editor, 0), 3).performClick();
        AvatarPartBean after = shown(editor).getPartBean(AvatarPartType.background);
        assertEquals(View.VISIBLE, undo.getVisibility());

        // One undo returns to the first snapshot, which hides undo and shows redo; the redo then
        // reverses both.
        undo.performClick();
        assertEquals(before, shown(editor).getPartBean(AvatarPartType.background));
        assertEquals(View.GONE, undo.getVisibility());
        assertEquals(View.VISIBLE, redo.getVisibility());
        redo.performClick();
        assertEquals(after, shown(editor).getPartBean(AvatarPartType.background));
        assertEquals(View.VISIBLE, undo.getVisibility());
        assertEquals(View.GONE, redo.getVisibility());
    }

    @Test
    public void saveWritesToTheGalleryAndSaysSo() throws Exception {
        AvatarMakeActivity editor = openEditor(home(), 0, 0).get();
        // The toast appears only after the save work completes, so the test polls for it.
        editor.findViewById(R.id.saveButton).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // utilcode's toast shows its text in a view of its own.
        View toast = ShadowToast.getLatestToast().getView();
        TextView text = toast instanceof TextView ? (TextView) toast : toast.findViewById(android.R.id.message);
        assertEquals(editor.getString(R.string.save_sys_gallery_tip), text.getText().toString());
    }

    @Test
    public void shareWritesATemporaryJpegAndDeletesItOnReturn() throws Exception {
        ActivityController<AvatarMakeActivity> controller = openEditor(home(), 0, 0);
        AvatarMakeActivity editor = controller.get();
        editor.findViewById(R.id.shareButton).performClick();
        // The chooser starts only after the JPEG has been written, so the test waits for it.
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an Intent that carries the image as EXTRA_STREAM.
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        // Exactly one non-empty .jpg sits in the avatar folder of the app's internal data.
        File[] files = new File(PathUtils.getInternalAppDataPath(), "avatar").listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg") && files[0].length() > 0);

        // Leaving the editor and returning through restart makes it delete the shared file.
        controller.pause().stop().restart().start().resume();
        assertFalse(files[0].exists());
    }
}
