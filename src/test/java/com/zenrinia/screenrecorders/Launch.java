/*
 * Lets MainActivity be started from the command line on top of a chosen set of recordings,
 * printing every visible text on its screen.
 */
package com.zenrinia.screenrecorders;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The start: mvn -B -q test -Dtest=Launch -Dfolder=DIR copies DIR's .mp4/.png files into folderPath, starts MainActivity and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        String folder = System.getProperty("folder");
        // With no folder property, or a path that is not a readable directory, listFiles gives
        // null and the copy step is skipped.
        File[] files = folder == null ? null : new File(folder).listFiles();
        if (files != null) {
            new File(MainActivity.folderPath).mkdirs();
            for (File file : files) {
                // Only these two extensions are copied, because they are the kinds this program
                // records and lists.
                if (file.getName().endsWith(".mp4") || file.getName().endsWith(".png")) {
                    // COPY_ATTRIBUTES keeps each file's modified time, so the listing order
                    // matches the source folder. Without REPLACE_EXISTING, a name already in
                    // folderPath makes the copy throw.
                    Files.copy(file.toPath(), new File(MainActivity.folderPath, file.getName()).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the queued fragment transaction, so the home screen exists before printing.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first and in child order. Any TextView that is shown, buttons included, prints its
     * text, and a hidden ViewGroup skips its whole subtree.
     */
    private static void print(View view) {
        if (view.isShown() && view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
