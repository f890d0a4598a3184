/*
 * Robolectric tests of HomeActivity's three bottom-bar pages: the launcher intent must resolve to
 * HomeActivity, the bar must switch between the template, camera and create fragments, and each
 * page's buttons and list items must start the expected screens. setUp builds the activity from
 * the launcher intent and drains the main looper before any test looks for fragments. The helpers
 * share the activity in home: page finds a fragment by type, click advances the clock before
 * tapping, and next pops the shadow's queue of started intents, so each assertStarted consumes
 * exactly one started intent in the order they were launched.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import czqf.hhhjj.hdios.R;

import flc.ast.activity.CartoonCameraActivity;
import flc.ast.activity.CreateRecordActivity;
import flc.ast.activity.FormatCreateRecord;
import flc.ast.activity.FormatDetailActivity;
import flc.ast.activity.PaintActivity;
import flc.ast.activity.PaintRecordActivity;
import flc.ast.activity.SelectPhotoActivity;
import flc.ast.fragment.AvatarFragment;
import flc.ast.fragment.CameraFragment;
import flc.ast.fragment.CreateFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Application app;
    private HomeActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager as the launcher would request it, so the next
        // assertion checks the manifest's launcher entry rather than just constructing
        // HomeActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // Fragment transactions and other posted work finish only when the looper is drained;
        // without this, page could see no fragments yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given type and fails the test with an AssertionError,
     * rather than a null, when the page is missing.
     */
    private Fragment page(Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no page " + type);
    }

    private void click(View v) {
        // A one-second advance keeps back-to-back taps outside the app's fast-click window, which
        // would otherwise drop the second tap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Removes and returns the oldest started intent, or null when none is left.
        return shadowOf(home).getNextStartedActivity();
    }

    private void assertStarted(Class<?> type) {
        Intent intent = next();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    private void clickItem(RecyclerView rv, int position) {
        // A forced 1080 x 1920 measure and layout makes the RecyclerView create holders for the
        // visible items; a position outside that height would have no holder and the click below
        // would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void startsOnTemplatesPageAndBottomBarSwitchesPages() {
        assertTrue(page(AvatarFragment.class).isVisible());
        assertFalse(page(CameraFragment.class).isVisible());
        assertTrue(home.findViewById(R.id.tvTemplate).isSelected());

        click(home.findViewById(R.id.tvCamera));
        assertTrue(page(CameraFragment.class).isVisible());
        assertFalse(page(AvatarFragment.class).isVisible());

        click(home.findViewById(R.id.tvCreate));
        assertTrue(page(CreateFragment.class).isVisible());
        assertTrue(home.findViewById(R.id.tvCreate).isSelected());
        assertFalse(home.findViewById(R.id.tvCamera).isSelected());
    }

    @Test
    public void templateTapOpensEditorAndButtonOpensSavedAvatars() {
        // The activity is recreated so the template page comes back through restored state, and
        // its list and button must still work afterwards.
        home = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        View pageView = page(AvatarFragment.class).getView();
        RecyclerView rv = pageView.findViewById(R.id.rvContainer);
        clickItem(rv, 0);
        assertStarted(FormatDetailActivity.class);

        click(pageView.findViewById(R.id.ivRecord));
        assertStarted(FormatCreateRecord.class);
    }

    @Test
    public void cameraPageButtonsOpenTheirScreensBehindPermissions() {
        click(home.findViewById(R.id.tvCamera));
        View pageView = page(CameraFragment.class).getView();

        click(pageView.findViewById(R.id.ivCamera));
        // Without granted permissions the camera button only opens utilcode's permission screen,
        // and the null check below proves the camera screen was not started as well.
        assertStarted(UtilsTransActivity.class);
        assertEquals(null, next());

        // Once camera, audio and media read permissions are granted, each button starts its own
        // screen directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        click(pageView.findViewById(R.id.ivCamera));
        assertStarted(CartoonCameraActivity.class);
        click(pageView.findViewById(R.id.ivPhoto));
        assertStarted(SelectPhotoActivity.class);
        assertFalse(SelectPhotoActivity.sHasAgain);
        click(pageView.findViewById(R.id.ivRecord));
        assertStarted(CreateRecordActivity.class);
    }

    @Test
    public void drawingPageShowsTwelvePicturesAndOpensTheBoard() {
        click(home.findViewById(R.id.tvCreate));
        View pageView = page(CreateFragment.class).getView();
        RecyclerView rv = pageView.findViewById(R.id.recyclerView);
        // Twelve pictures laid out in two columns.
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());

        clickItem(rv, 2);
        assertStarted(PaintActivity.class);
        // PaintActivity takes its picture from the static sPaintPhoto, which the page sets before
        // starting it.
        assertEquals(R.drawable.aad4, (int) PaintActivity.sPaintPhoto);
        clickItem(rv, 8);
        assertStarted(PaintActivity.class);
        assertEquals(R.drawable.aad10, (int) PaintActivity.sPaintPhoto);

        click(pageView.findViewById(R.id.ivPaint));
        assertStarted(PaintActivity.class);
        // The plain paint button sets the picture to 0, which PaintActivity treats as no picture.
        assertEquals(0, (int) PaintActivity.sPaintPhoto);

        click(pageView.findViewById(R.id.ivRecord));
        assertStarted(PaintRecordActivity.class);
    }
}
