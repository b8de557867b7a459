/*
 * Actions that fragments call on the activity that hosts them: thumbnails, opening, sharing,
 * deletion feedback, buying, and access to the billing helper and fragment manager.
 */
package com.zenrinia.screenrecorders.interfaces;

import android.app.FragmentManager;
import android.graphics.Bitmap;

import com.zenrinia.screenrecorders.billing.BillingHelper;

public interface MainActivityHost {
    Bitmap getVideoThumbnail(String path);

    Bitmap getImageThumbnail(String path);

    void playVideo(String path);

    void openImage(String path);

    void shareFile(String path);

    void onMediaDeleted();

    void showBuyDialog();

    BillingHelper getBillingHelper();

    FragmentManager getHostFragmentManager();
}
