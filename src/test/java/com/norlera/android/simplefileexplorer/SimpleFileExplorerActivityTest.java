package com.norlera.android.simplefileexplorer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.LinearLayout;

import com.norlera.android.directlink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Picking a file: the Downloads shortcut lists only files of the asked extension, and a tap returns the file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleFileExplorerActivityTest {

    @Test
    public void picksAFileOfTheFilteredExtension() throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        new FileOutputStream(new File(downloads, "siren.mp3")).close();
        new FileOutputStream(new File(downloads, "notes.txt")).close();

        Intent intent = new Intent().putExtra("EXTRA_FILTER_FILE_EXTENSION", "mp3");
        ActivityController<SimpleFileExplorerActivity> controller = Robolectric.buildActivity(SimpleFileExplorerActivity.class, intent);
        controller.get().setTheme(R.style.sfe_Theme);
        SimpleFileExplorerActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.downloadItemFileExplorer).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout content = activity.findViewById(R.id.contentLayout);
        assertEquals(1, content.getChildCount());
        ItemFileExplorer item = (ItemFileExplorer) content.getChildAt(0);
        assertEquals("siren.mp3", item.nameTextView.getText().toString());

        item.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(new File(downloads, "siren.mp3"),
                shadow.getResultIntent().getSerializableExtra(SimpleFileExplorer.EXTRA_SELECTED_FILE));
    }
}
