/*
 * Drives the capture and preview screens under Robolectric with native graphics, so pictures are
 * really encoded and decoded. Helpers grant the camera, build the launcher from the package's
 * launch intent, draw text into white JPEGs, and write one to the capture file before opening
 * PreviewActivity. Background work is awaited with Waits.until.
 */
package com.dorrotro.ocr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.dorrotro.R;
import com.dorrotro.Waits;
import com.dorrotro.ocr.OcrApplication;
import com.dorrotro.ocr.model.Words;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private CaptureActivity startLauncher() {
        // Granted before building, so onResume opens the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.dorrotro");
        // This also checks that the manifest's launcher is CaptureActivity.
        assertEquals(CaptureActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(CaptureActivity.class, launch).setup().get();
    }

    private byte[] jpeg(int width, int height, String text) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(48);
        // Text in the paint's default black on white with its baseline at y 80, so a 48-pixel line
        // fits even the 130-pixel-high pictures.
        new Canvas(bitmap).drawText(text, 20, 80, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    private PreviewActivity preview(String text) throws Exception {
        // Same name that CaptureActivity writes to, so the preview reads what a capture would
        // leave there.
        File file = new File(app.getFilesDir(), "capture.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 600x130 leaves room for one line of 48-pixel text.
            out.write(jpeg(600, 130, text));
        }
        Intent intent = new Intent().putExtra("FILE", file.getPath());
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    @Test
    public void launcherOpensWithPreviewAndCaptureControl() {
        CaptureActivity activity = startLauncher();
        // Robolectric builds the manifest's application class, so this checks that OcrApplication
        // is registered.
        assertTrue(app instanceof OcrApplication);
        assertTrue(activity.findViewById(R.id.preview).isShown());
        assertTrue(activity.findViewById(R.id.capture).isShown());
    }

    @Test
    public void cameraZeroBytesEndInCaptureFailed() throws Exception {
        CaptureActivity activity = startLauncher();
        // Clicking capture takes a picture through the test camera, and the flow must end in the
        // capture-failed toast, matched by its English text.
        activity.findViewById(R.id.capture).performClick();
        Waits.until(() -> "Capture failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pictureIsSavedScreenSizedAndPreviewed() throws Exception {
        CaptureActivity activity = startLauncher();
        // Calls the picture callback directly with a 2000x1500 JPEG, without the camera; the
        // camera argument is null, and onPictureTaken doesn't read it.
        activity.onPictureTaken(jpeg(2000, 1500, ""), null);
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("FILE"));
        // Half of 2000x1500 on each side, the size that a sample size of 2 decodes to.
        assertEquals(1000, saved.getWidth());
        assertEquals(750, saved.getHeight());
    }

    @Test
    @Config(qualifiers = "es")
    public void ocrLanguageFollowsTheSystemAndThePick() throws Exception {
        PreviewActivity activity = preview("");
        TextView label = activity.findViewById(R.id.language);
        assertEquals("Spanish", label.getText().toString());
        assertEquals("SPA", activity.presenter.getOcrLanguageCode());
        label.performClick();
        // Row 3 is French in the selector's label order, so the OCR type becomes FRE.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("French", label.getText().toString());
        assertEquals("FRE", activity.presenter.getOcrLanguageCode());
    }

    @Test
    public void recognizedWordsOpenTheResult() throws Exception {
        Activity activity = preview("Hello printed world");
        // The drawn sentence must come back as the first recognized line.
        activity.findViewById(R.id.recognize).performClick();
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Words words = (Words) shadowOf(activity).getNextStartedActivity().getSerializableExtra("WORDS");
        assertEquals("Hello printed world", words.result.get(0).words);
    }
}
