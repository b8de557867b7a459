/*
 * Runs the main screen and the recording. startRecordingFlow asks the system for screen-capture
 * consent. onActivityResult then feeds a MediaProjection's virtual display into a MediaRecorder
 * that writes an MP4 under folderPath. stopRecordingFlow, called by a click or by the timer set
 * from the duration preference, tears both down. Fragments reach thumbnails, viewers, sharing and
 * buying through the MainActivityHost methods. BillingHelper calls onPurchaseFinished back
 * synchronously, and a sale or an already-owned answer sets AppConfig.premium and saves it, which
 * onCreate reads back on every start.
 */
package com.zenrinia.screenrecorders;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.rec.screen.pro.recorder.R;
import com.zenrinia.screenrecorders.adapters.NavDrawerAdapter;
import com.zenrinia.screenrecorders.billing.BillingHelper;
import com.zenrinia.screenrecorders.billing.BillingListener;
import com.zenrinia.screenrecorders.billing.BillingResult;
import com.zenrinia.screenrecorders.billing.Purchase;
import com.zenrinia.screenrecorders.fragments.HomeFragment;
import com.zenrinia.screenrecorders.fragments.SettingsFragment;
import com.zenrinia.screenrecorders.interfaces.MainActivityHost;
import com.zenrinia.screenrecorders.models.NavItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements MainActivityHost, BillingListener {
    /**
     * Static and assignable, so it can be pointed at another folder before the activity starts.
     * Recordings are written here and created on demand by mkdirs.
     */
    public static String folderPath = new File(Environment.getExternalStorageDirectory(), "RecRecorder").getPath();
    /**
     * Request code that ties onActivityResult to the capture-consent intent started by
     * startRecordingFlow.
     */
    static final int CAPTURE_REQUEST = 1000;

    boolean autoStopPending = true;
    /**
     * True only between recorder.start() in onActivityResult and stopRecordingFlow.
     */
    boolean recording = false;
    MediaProjectionManager projectionManager;
    MediaProjection projection;
    VirtualDisplay virtualDisplay;
    MediaRecorder recorder;
    private final Handler handler = new Handler();
    /**
     * One fixed Runnable instance, so that removeCallbacks in stopRecordingFlow cancels exactly
     * the auto-stop that onActivityResult posted.
     */
    private final Runnable autoStop = this::stopRecordingFlow;
    private BillingHelper billingHelper;
    private Button startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any fragment is shown, so the first screen already reflects a purchase saved
        // by onPurchaseFinished in an earlier run.
        AppConfig.premium = getSharedPreferences("RecRecorder", Context.MODE_PRIVATE).getBoolean("premium", false);
        billingHelper = new BillingHelper();
        setContentView(R.layout.activity_main);

        List<NavItem> navItems = new ArrayList<>();
        // The order here sets drawer positions 0 to 3, which must match the cases of displayView:
        // home, settings, share, rate.
        for (int title : new int[]{R.string.nav_home, R.string.nav_settings, R.string.nav_share, R.string.nav_rate}) {
            NavItem item = new NavItem();
            item.setTitle(getString(title));
            navItems.add(item);
        }
        RecyclerView drawerList = findViewById(R.id.drawer_list);
        drawerList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        drawerList.setAdapter(new NavDrawerAdapter(this, navItems));

        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new StartClickListener(this));
        // On recreation the fragment manager restores the shown fragment itself, so adding home
        // again would stack a second copy.
        if (savedInstanceState == null) {
            displayView(0);
        }
    }

    /**
     * Positions 0 and 1 swap the content fragment. Positions 2 and 3 only start outside activities
     * and leave the content as it is. Any other value does nothing.
     */
    public void displayView(int position) {
        switch (position) {
            case 0:
                showFragment(HomeFragment.newInstance());
                break;
            case 1:
                SettingsFragment settings = SettingsFragment.newInstance();
                // SettingsFragment gets this activity as its host for the buy and duration actions
                // that it offers.
                settings.setHost(this);
                showFragment(settings);
                break;
            case 2:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the store link built from this app's package name. The
                // chooser wraps it, so the share intent travels inside the chooser's EXTRA_INTENT.
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(share, getString(R.string.nav_share)));
                break;
            case 3:
                // Started directly with no resolve check, so this throws ActivityNotFoundException
                // when no app handles market: links.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
            default:
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // replace rather than add, so R.id.content only ever holds the latest fragment. The
        // transaction runs later on the main looper, not during this call.
        getFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    /**
     * Returns true if the permission is already granted. Otherwise it appends the permission to
     * the caller's list and returns false, so callers can gather every missing permission in one
     * pass.
     */
    boolean addMissingPermission(List<String> permissions, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission);
            return false;
        }
        return true;
    }

    /**
     * The cancel button has no listener and only dismisses. Only OK runs okListener.
     */
    void showDialog(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    void startRecordingFlow() {
        // Kept in a field because onActivityResult needs the same manager to turn the consent
        // result into a MediaProjection.
        projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(projectionManager.createScreenCaptureIntent(), CAPTURE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused or foreign result returns before anything is created, so recorder and
        // projection keep their earlier values (null on a first attempt).
        if (requestCode != CAPTURE_REQUEST || resultCode != RESULT_OK) {
            return;
        }
        projection = projectionManager.getMediaProjection(resultCode, data);
        projection.registerCallback(new MediaProjection.Callback() {
        }, null);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // mkdirs is harmless if the folder exists, and its result is ignored. If creation fails,
        // prepare below fails and takes the IOException path.
        new File(folderPath).mkdirs();
        recorder = new MediaRecorder();
        // MediaRecorder requires sources before setOutputFormat, then encoders and sizes, then
        // prepare. Reordering these calls throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // The file name is the current epoch milliseconds, for example 1700000000000.mp4, so names
        // sort by start time and rarely collide.
        recorder.setOutputFile(new File(folderPath, System.currentTimeMillis() + ".mp4").getPath());
        recorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // 5 * 1024 * 1024 = 5,242,880 bits per second.
        recorder.setVideoEncodingBitRate(5 * 1024 * 1024);
        recorder.setVideoFrameRate(30);
        try {
            // On failure the recorder is released and the projection stopped, so nothing is left
            // holding the screen or the mic. recording stays false.
            recorder.prepare();
        } catch (IOException e) {
            Log.e("Recorder", "prepare failed", e);
            recorder.release();
            projection.stop();
            return;
        }
        // Created after prepare because, with a SURFACE video source, getSurface is only valid
        // once prepared. The display mirrors the screen at full metrics size and density.
        virtualDisplay = projection.createVirtualDisplay("MainActivity", metrics.widthPixels, metrics.heightPixels,
                metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        recorder.start();
        recording = true;
        startButton.setText(R.string.stop);
        // The preference is stored as a string. The default "0" and any value of 0 or below mean
        // no auto-stop. A value of "30" posts autoStop after 30 * 1000 = 30000 ms. A non-numeric
        // value throws NumberFormatException here, after recording has already started.
        int seconds = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("duration", "0"));
        if (seconds > 0) {
            handler.postDelayed(autoStop, seconds * 1000L);
        }
    }

    void stopRecordingFlow() {
        // Cancels a pending auto-stop, so a manual stop is not followed later by a second stop on
        // an already released recorder.
        handler.removeCallbacks(autoStop);
        // The recorder is stopped before the display and projection that feed it are released.
        // This method assumes a recording is running, since every field it touches must be
        // non-null.
        recorder.stop();
        recorder.release();
        virtualDisplay.release();
        projection.stop();
        recording = false;
        startButton.setText(R.string.start);
        // Shows a fresh HomeFragment after the stop, so the home content is rebuilt.
        displayView(0);
    }

    @Override
    public Bitmap getVideoThumbnail(String path) {
        // Uses a MINI_KIND frame from the video. ThumbnailUtils returns null when no frame can be
        // taken.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    @Override
    public Bitmap getImageThumbnail(String path) {
        // Decodes the whole image, then scales and center-crops it to 96 by 96 pixels.
        return ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(path), 96, 96);
    }

    @Override
    public void playVideo(String path) {
        viewFile(path, "video/mp4");
    }

    @Override
    public void openImage(String path) {
        // Always typed image/png, whatever the file's real format.
        viewFile(path, "image/png");
    }

    private void viewFile(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        startActivity(intent);
    }

    @Override
    public void shareFile(String path) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The type comes only from the extension: ".mp4" gives video/mp4, and every other name
        // gives image/png.
        share.setType(path.endsWith(".mp4") ? "video/mp4" : "image/png");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }

    @Override
    public void onMediaDeleted() {
        Toast.makeText(this, "File deleted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showBuyDialog() {
        Log.d("Recorder", "showBuyDialog is premium? " + AppConfig.premium);
        try {
            // Buys the "pro_version" item with request code 10001 and payload "premium". Store or
            // JSON errors thrown by BillingHelper end here as a billing-error toast, and premium
            // is not changed.
            billingHelper.launchPurchaseFlow(this, "pro_version", 10001, this, "premium");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.billing_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase info) {
        // A response of 7 is the store's already-owned answer, as with the billing service stub's
        // answerForTest(7).
        boolean owned = result.getResponse() == 7;
        if (owned) {
            Toast.makeText(this, "You already own this item!", Toast.LENGTH_LONG).show();
        }
        // && binds tighter than ||, so this reads owned || (success && SKU matches). On failure
        // the right side stops at isFailure, before the null info that BillingHelper passes in
        // that case is used.
        if (owned || !result.isFailure() && info.getSku().equals("pro_version")) {
            AppConfig.premium = true;
            // commit writes synchronously, so a restart right after reads true in onCreate.
            getSharedPreferences("RecRecorder", Context.MODE_PRIVATE).edit().putBoolean("premium", true).commit();
            // The thanks dialog is shown only for a new sale. An already-owned answer shows only
            // the toast above.
            if (!owned) {
                new PurchaseThanksDialog().show(getHostFragmentManager(), null);
            }
        }
    }

    @Override
    public BillingHelper getBillingHelper() {
        return billingHelper;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getFragmentManager();
    }
}
