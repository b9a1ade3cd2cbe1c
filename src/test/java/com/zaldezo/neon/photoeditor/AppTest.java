/*
 * Robolectric tests that drive the crop screen end to end. A generated two-color photo is written
 * to a temporary file and passed as the imageuri extra, menu entries and buttons are clicked, and
 * the saved crop is read back from EditActivity's static field. Other tests cover the preference
 * helper's bitmap round trip and its file deletion, and the camera helper finishing the activity.
 */
package com.zaldezo.neon.photoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldezo.neon.photoeditor.Preferences.AISPreference;
import com.zaldezo.neon.photoeditor.Preferences.CameraSc;
import com.zaldezo.neon.photoeditor.activity.CropActivity;
import com.zaldezo.neon.photoeditor.activity.EditActivity;
import com.zaldezo.neon.photoeditor.customlibs.simplecropview.CropImageView;
import com.zaldezo.neon.photoeditor.customlibs.simplecropview.CropImageView.CropMode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // Starts the crop screen on a 400x200 photo, red on its left half and blue on its right.
    private CropActivity open() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        // Clipping to the left 200 columns makes the second fill paint only the left half red.
        canvas.clipRect(0, 0, 200, 200);
        canvas.drawColor(Color.RED);
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded pixels match the drawn colors and the pixel asserts
            // can use exact equality.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return open(file.getPath());
    }

    private CropActivity open(String path) {
        return Robolectric.buildActivity(CropActivity.class, new Intent().putExtra("imageuri", path)).setup().get();
    }

    // Saves, then starts the screen that Save asked for, as Android does.
    private Bitmap save(CropActivity activity) {
        activity.findViewById(R.id.saveBtn).performClick();
        assertTrue(activity.isFinishing());
        // The Ads class shown starts its intent at once, so EditActivity is already queued; each
        // getNextStartedActivity call removes the entry it returns.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(EditActivity.class, next).setup();
        // EditActivity copies the shared cropped bitmap into origBitmap in onCreate, so it must be
        // built before this field holds the crop.
        return EditActivity.origBitmap;
    }

    @Test
    public void menuRatioIsSelectedAndCropped() throws Exception {
        CropActivity activity = open();
        // Child 0 of the RecyclerView is the row holding one TextView per menu entry, in resource
        // order.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.BottomMenuRecycleView)).getChildAt(0);
        assertEquals("1:1", ((TextView) row.getChildAt(1)).getText());
        row.getChildAt(1).performClick();
        row.getChildAt(8).performClick();
        // This is read after the click, so getChildAt returns the view that setSel rebuilt, not
        // the one that was clicked.
        assertEquals(Color.RED, ((TextView) row.getChildAt(8)).getCurrentTextColor());
        Bitmap saved = save(activity);
        assertEquals(133, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test
    public void closeOrSaveWithoutPhotoCloses() throws Exception {
        // An empty file decodes to no bitmap, so the load fails and Save is expected to finish
        // without starting EditActivity.
        CropActivity activity = open(tmp.newFile().getPath());
        activity.findViewById(R.id.saveBtn).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // This path fails when the stream is opened rather than when it is decoded; Close is still
        // expected to finish.
        activity = open("/no/such/photo.png");
        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonsRotateAndViewFramesEachRatio() throws Exception {
        CropActivity activity = open();
        CropImageView view = activity.findViewById(R.id.iv_cropview);
        view.setCropMode(CropMode.SQUARE);
        Bitmap crop = view.getCroppedBitmap();
        // SQUARE on 400x200 frames columns 100 to 299. Crop column 99 is therefore photo column
        // 199, the last red one, and crop column 100 is photo column 200, the first blue one.
        assertEquals(Color.RED, crop.getPixel(99, 0));
        assertEquals(Color.BLUE, crop.getPixel(100, 199));

        view.setCropMode(CropMode.RATIO_16_9);
        // Turning right puts the red half on top of a 200x400 photo, and the 16:9 frame there is
        // 200x112 at top 144. Crop row 0 is photo row 144, which is red, and crop row 111 is photo
        // row 255, which is blue.
        activity.findViewById(R.id.buttonRotateRight).performClick();
        crop = view.getCroppedBitmap();
        assertEquals(200, crop.getWidth());
        assertEquals(112, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(0, 0));
        assertEquals(Color.BLUE, crop.getPixel(0, 111));
        activity.findViewById(R.id.buttonRotateLeft).performClick();
        activity.findViewById(R.id.buttonRotateLeft).performClick();
        // Two left turns after one right turn net one left turn from the original, so blue lands
        // on top and row 144 is blue.
        assertEquals(Color.BLUE, view.getCroppedBitmap().getPixel(0, 0));
    }

    @Test
    public void aisPreferenceKeepsBitmapsAndDeletesItsFiles() throws Exception {
        AISPreference pref = AISPreference.getInstance(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(2, 1, Color.GREEN);
        // sameAs compares size, config and pixels, so the single green pixel checks that pixel
        // data survives, not only the dimensions.
        assertTrue(bitmap.sameAs(pref.deserializeBitmap(pref.serializeBitmap(bitmap))));
        assertNull(pref.deserializeBitmap(null));

        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "aisPreferece");
        new File(dir, "a.txt").createNewFile();
        new File(dir, "b.txt").createNewFile();
        // Expected to delete only a.txt from that folder, leaving b.txt; clear then empties it.
        pref.remove("a");
        assertArrayEquals(new String[] {"b.txt"}, dir.list());
        pref.clear();
        assertEquals(0, dir.list().length);
    }

    @Test
    public void cameraAllowedFinishesThisAppsActivity() throws Exception {
        CropActivity activity = open();
        // Passed this app's own activity, which is then expected to be finishing.
        CameraSc.cameraAllowed(activity);
        assertTrue(activity.isFinishing());
    }
}
