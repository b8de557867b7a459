/*
 * Drives MainActivity under Robolectric: the drawer and its navigation, the file list built from
 * folderPath, the permission prompt, the capture and record cycle with its timed stop, and the row
 * actions. Each test sets folderPath to a fresh temporary folder and restarts the activity after
 * changing files, so the home list is rebuilt from disk.
 */
package com.zenrinia.screenrecorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rec.screen.pro.recorder.R;
import com.zenrinia.screenrecorders.fragments.HomeFragment;
import com.zenrinia.screenrecorders.fragments.SettingsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity activity;

    @Before
    public void setUp() {
        // Runs before each test, so files made by file() land in the folder the activity lists.
        MainActivity.folderPath = folder.getRoot().getPath();
    }

    /**
     * Makes an empty file with a chosen modified time, so tests decide which row comes first.
     */
    private File file(String name, long modified) throws Exception {
        File file = folder.newFile(name);
        file.setLastModified(modified);
        return file;
    }

    private ViewGroup list(int id) {
        // Idles the main looper first, so pending fragment transactions and list layout have run
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void press(int button) {
        // Clicks a button of the newest alert dialog, then idles so the handler's effects have
        // happened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsDrawerAndHomeNewestFirst() throws Exception {
        start();
        ViewGroup drawer = list(R.id.drawer_list);
        assertEquals(4, drawer.getChildCount());
        assertEquals("Settings", text(drawer.getChildAt(1), R.id.title));
        // The folder is still empty here, so the list is hidden and the empty view is shown.
        assertTrue(list(R.id.recycler_view).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());

        File video = file("a.mp4", 1_000_000_000_000L);
        file("b.png", 1_700_000_000_000L);
        // Ignored by the list even though it is the newest file, so only two rows appear.
        file("notes.txt", 1_800_000_000_000L);
        start();
        ViewGroup rows = list(R.id.recycler_view);
        assertEquals(2, rows.getChildCount());
        // The order is newest first: b.png at 1.7e12 ms comes before a.mp4 at 1.0e12 ms.
        assertEquals("b.png", text(rows.getChildAt(0), R.id.name));
        assertNotNull(((ImageView) rows.getChildAt(0).findViewById(R.id.preview)).getDrawable());
        // Expects the size of an empty file to read as "(0.00K)".
        assertEquals("(0.00K)", text(rows.getChildAt(1), R.id.size));
        // At 1.75e12 ms the video is newer than b.png at 1.7e12 ms, so after a restart it moves to
        // the top.
        video.setLastModified(1_750_000_000_000L);
        start();
        assertEquals("a.mp4", text(list(R.id.recycler_view).getChildAt(0), R.id.name));
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        // The upgrade bar is expected here because premium is false.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.premium_bar).getVisibility());
    }

    @Test
    public void drawerItemsNavigateShareAndRate() {
        start();
        // Row 1 is settings and row 0 is home, as mapped by displayView.
        list(R.id.drawer_list).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content) instanceof SettingsFragment);
        list(R.id.drawer_list).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);

        list(R.id.drawer_list).getChildAt(2).performClick();
        // Sharing goes through a chooser, so the real share intent is read from its EXTRA_INTENT.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.rec.screen.pro.recorder"));
        list(R.id.drawer_list).getChildAt(3).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // The rate entry opens the market: link for this app's package directly, without a
        // chooser.
        assertEquals(Uri.parse("market://details?id=com.rec.screen.pro.recorder"), rate.getData());
    }

    @Test
    public void startWithoutPermissionsAsksForThem() {
        start();
        activity.findViewById(R.id.start).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no permissions granted, the start button asks first. The message lists what is
        // missing, audio first.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("You need to grant access to Record Audio, Write on storage"));
        press(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Confirming with OK requests the permissions with code 124, RECORD_AUDIO first.
        assertEquals(124, request.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
    }

    @Test
    public void recordsIntoFolderStopsAndStopsByItself() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so a click on start goes straight to the
        // capture consent request.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // A folder that does not exist yet, to show that recording creates it.
        MainActivity.folderPath = new File(folder.getRoot(), "videos").getPath();
        start();
        View button = activity.findViewById(R.id.start);
        button.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled consent must leave no recorder and not start recording.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertFalse(activity.recording);
        assertNull(activity.recorder);

        Bundle answer = new Bundle();
        // Consent is granted by passing a binder under the extra key that getMediaProjection reads
        // the projection from.
        answer.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtras(answer));
        ShadowMediaRecorder recorder = shadowOf(activity.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The output path is folderPath, a slash, the epoch milliseconds and .mp4.
        assertTrue(recorder.getOutputPath().matches(MainActivity.folderPath + "/\\d+\\.mp4"));
        assertEquals("Stop", ((TextView) button).getText().toString());
        // A second click while recording stops and releases the recorder.
        button.performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertFalse(activity.recording);

        // A duration of "30" makes onActivityResult post the auto-stop 30000 ms after recording
        // starts.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("duration", "30").commit();
        button.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtras(answer));
        assertTrue(activity.recording);
        // Moving the main looper's clock forward by 30 seconds runs the auto-stop without any
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(activity.recording);
        // activity.recorder is now the second recorder, released by the timer.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(activity.recorder).getState());
    }

    @Test
    public void rowsPlayOpenShareAndDelete() throws Exception {
        File video = file("a.mp4", 1_000_000_000_000L);
        File image = file("b.png", 1_700_000_000_000L);
        start();
        // Row 0 is b.png and row 1 is a.mp4, because the image is newer.
        ViewGroup rows = list(R.id.recycler_view);
        rows.getChildAt(0).findViewById(R.id.preview).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // A click on an image's preview opens a viewer typed image/png, and on a video's preview a
        // player typed video/mp4.
        assertEquals("image/png", open.getType());
        assertEquals(Uri.fromFile(image), open.getData());
        rows.getChildAt(1).findViewById(R.id.preview).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/mp4", play.getType());
        assertEquals(Uri.fromFile(video), play.getData());
        rows.getChildAt(1).findViewById(R.id.share).performClick();
        // The share intent is read from inside the chooser, and the file travels as EXTRA_STREAM.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(video), share.getParcelableExtra(Intent.EXTRA_STREAM));

        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete?", shadowOf(dialog).getTitle().toString());
        // Cancel leaves the file in place. Only the positive button deletes.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(image.exists());
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(image.exists());
        // The toast comes from onMediaDeleted after a deletion succeeds.
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
        // The list is read again, since deleting a row rebuilds the list.
        rows = list(R.id.recycler_view);
        assertEquals(1, rows.getChildCount());
        assertEquals("a.mp4", text(rows.getChildAt(0), R.id.name));
        rows.getChildAt(0).findViewById(R.id.delete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(video.exists());
        // Once the last file is gone, the empty view is shown again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
    }
}
