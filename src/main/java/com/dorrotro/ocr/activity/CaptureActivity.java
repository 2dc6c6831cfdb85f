/*
 * Camera screen: onResume opens the camera and starts the preview when permission is granted,
 * onPause releases it, and the capture button takes a picture whose JPEG bytes go to the presenter
 * along with the target file. The OcrStateListener methods react to the outcome by toggling the
 * progress view, opening PreviewActivity with the file path, or toasting and restarting the
 * preview.
 */
package com.dorrotro.ocr.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.dorrotro.R;
import com.dorrotro.log.Logger;
import com.dorrotro.ocr.callback.OcrStateListener;
import com.dorrotro.ocr.presenter.OcrPresenter;

import java.io.File;
import java.io.IOException;

/** The launcher: previews the camera and hands each picture taken to OcrPresenter. */
public class CaptureActivity extends Activity implements OcrStateListener, Camera.PictureCallback {
    private final OcrPresenter presenter = new OcrPresenter();
    private Camera camera;
    private File file;
    private SurfaceView preview;
    private View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // One fixed path that every capture reuses; PreviewActivity receives it as the FILE extra.
        file = new File(getFilesDir(), "capture.jpg");
        preview = findViewById(R.id.preview);
        progress = findViewById(R.id.progress);
        findViewById(R.id.capture).setOnClickListener(v -> {
            // camera is null while paused or without permission, so a tap then does nothing.
            if (camera != null) {
                camera.takePicture(null, null, this);
            }
        });
        presenter.attachView(this);
        // Only asks; the camera is opened in onResume, which checks the permission itself.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        presenter.recognize(data, file);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Opened here and released in onPause, so the camera is held only while this screen is
            // in front.
            camera = Camera.open();
            try {
                camera.setPreviewDisplay(preview.getHolder());
            } catch (IOException e) {
                Logger.debug("CaptureActivity", "preview failed: %s", e);
            }
            // Starts even when attaching the display failed; that error is only logged.
            camera.startPreview();
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // Nulling it marks the camera as closed for the click handler and onCaptureCancelled.
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onImageReady() {
        startActivity(new Intent(this, PreviewActivity.class).putExtra("FILE", file.getAbsolutePath()));
    }

    @Override
    public void onCaptureCancelled() {
        Toast.makeText(this, R.string.capture_failed, Toast.LENGTH_SHORT).show();
        // Taking a picture stops the preview, so it is restarted to allow another try.
        if (camera != null) {
            camera.startPreview();
        }
    }
}
