/*
 * Shows the captured picture read from the FILE path and lets the user change the OCR language
 * through a single-choice dialog backed by the presenter's selection. The recognize button has the
 * presenter save the bitmap to the same file. startRecognition sends that path to the presenter's
 * recognize with this activity as the TextCallback, and onTextRecognized opens ResultActivity with
 * the parsed Words.
 */
package com.dorrotro.ocr.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrotro.R;
import com.dorrotro.ocr.Callbacks;
import com.dorrotro.ocr.callback.PreviewView;
import com.dorrotro.ocr.model.Words;
import com.dorrotro.ocr.presenter.PreviewPresenter;

import org.json.JSONException;

import java.io.File;

/** Shows the captured FILE with its OCR language, and recognizes its text on request. */
public class PreviewActivity extends Activity implements PreviewView, Callbacks.TextCallback {
    /**
     * Package-visible; the flow test reads the OCR language code from it directly.
     */
    final PreviewPresenter presenter = new PreviewPresenter();
    private File file;
    private Bitmap bitmap;
    private TextView language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        file = new File(getIntent().getStringExtra("FILE"));
        bitmap = BitmapFactory.decodeFile(file.getPath());
        ((ImageView) findViewById(R.id.image)).setImageBitmap(bitmap);
        language = findViewById(R.id.language);
        language.setOnClickListener(v -> pickLanguage());
        findViewById(R.id.recognize).setOnClickListener(v -> presenter.saveBitmapAsync(bitmap, file));
        presenter.attachView(this);
        // Called after attachView; in the flow test a Spanish system locale gives the Spanish
        // label and the SPA OCR type.
        presenter.detectSystemLanguage();
    }

    private void pickLanguage() {
        int[] ids = presenter.getLanguageStringIds();
        String[] labels = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            labels[i] = getString(ids[i]);
        }
        // Checks the current selection; which is the tapped row, and rows follow
        // getLanguageStringIds order, so row 3 selects French, with the OCR type FRE.
        new AlertDialog.Builder(this).setSingleChoiceItems(labels, presenter.getSelectedIndex(), (dialog, which) -> {
            presenter.selectLanguage(which);
            dialog.dismiss();
        }).show();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLanguage(int stringId) {
        language.setText(stringId);
    }

    @Override
    public void startRecognition() {
        presenter.recognize(this, file.getAbsolutePath(), this);
    }

    /** The service answers on its own thread: JSON opens the result, any other text is an error. */
    @Override
    public void onTextRecognized(String text) {
        runOnUiThread(() -> {
            try {
                // Words throws JSONException when the text has no words_result array, and the raw
                // text is then shown in a toast instead.
                startActivity(new Intent(this, ResultActivity.class).putExtra("WORDS", new Words(text)));
            } catch (JSONException e) {
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
