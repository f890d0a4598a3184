/*
 * Exercises ClearDialog and EditDialog on a plain Activity, recording each listener callback as a
 * string in calls so a test can count which callback ran. For ClearDialog: confirm closes the
 * dialog and runs the listener once, cancel only closes, and the title and desc fields replace the
 * layout text unless left empty. For EditDialog: each of the four buttons closes the dialog, and
 * share, download and delete run only their own callback, while cancel runs none.
 */
package flc.ast.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import czqf.hhhjj.hdios.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    /**
     * Shared by the steps of a test; the edit test clears it each round.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void clearDialogConfirmRunsListenerOnceAndCancelOnlyCloses() {
        ClearDialog dialog = new ClearDialog(activity);
        dialog.setListener(() -> calls.add("confirm"));
        dialog.show();
        dialog.findViewById(R.id.ivConfirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, calls.size());

        ClearDialog cancel = new ClearDialog(activity);
        cancel.setListener(() -> calls.add("confirm"));
        cancel.show();
        cancel.findViewById(R.id.ivCancel).performClick();
        assertFalse(cancel.isShowing());
        // Still 1: the cancelled dialog added nothing.
        assertEquals(1, calls.size());
    }

    @Test
    public void clearDialogTextsReplaceLayoutTextOnlyWhenSet() {
        ClearDialog dialog = new ClearDialog(activity);
        dialog.title = activity.getString(R.string.delete_prompt_hint);
        // An empty desc counts as unset, so tvDesc keeps the layout's clear_all_desc text.
        dialog.desc = "";
        dialog.show();
        assertEquals(activity.getString(R.string.delete_prompt_hint),
                ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(activity.getString(R.string.clear_all_desc),
                ((TextView) dialog.findViewById(R.id.tvDesc)).getText().toString());
    }

    @Test
    public void editDialogButtonsCloseAndRunOnlyTheirOwnCallback() {
        int[] ids = {R.id.tvShare, R.id.tvDownload, R.id.tvDelete, R.id.tvCancel};
        // Null marks cancel, which must run no callback.
        String[] expected = {"share", "download", "delete", null};
        for (int i = 0; i < ids.length; i++) {
            calls.clear();
            EditDialog dialog = new EditDialog(activity);
            dialog.setListener(new EditDialog.EditListener() {
                @Override
                public void onDelete() {
                    calls.add("delete");
                }

                @Override
                public void onDownload() {
                    calls.add("download");
                }

                @Override
                public void onShare() {
                    calls.add("share");
                }
            });
            dialog.show();
            assertTrue(dialog.isShowing());
            dialog.findViewById(ids[i]).performClick();
            assertFalse(dialog.isShowing());
            // One recorded call for each callback button, none for cancel.
            assertEquals(expected[i] == null ? 0 : 1, calls.size());
            if (expected[i] != null) {
                assertEquals(expected[i], calls.get(0));
            }
        }
    }
}
