// Stand-in for Baidu's OCR SDK (com.baidu.ocr.sdk), which no registry serves. It does the
// service's work on this machine by handing the image to Debian's tesseract, and answers in the
// service's JSON shape: {"words_result":[{"words":"..."}],"words_result_num":N}.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Answers on a thread of its own, as the service does: each non-blank line is a word. */
    public void recognizeGeneralBasic(GeneralParams params, OnResultListener<GeneralResult> listener) {
        new Thread(() -> {
            try {
                File image = params.getImageFile();
                if (!image.isFile()) {
                    throw new IOException("No image file " + image);
                }
                Process tesseract = new ProcessBuilder("tesseract", image.getPath(), "stdout")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (tesseract.waitFor() != 0) {
                    throw new IOException("tesseract failed with exit code " + tesseract.exitValue());
                }
                List<WordSimple> words = new ArrayList<>();
                JSONArray json = new JSONArray();
                for (String line : text.split("\n")) {
                    if (!line.trim().isEmpty()) {
                        words.add(new WordSimple(line.trim()));
                        json.put(new JSONObject().put("words", line.trim()));
                    }
                }
                String jsonRes = new JSONObject().put("words_result", json)
                        .put("words_result_num", words.size()).toString();
                // The JSON built here has only words_result and words_result_num; the service's
                // answer also carries a log_id, and with direction detection on, a direction,
                // neither of which appears in this stub.
                listener.onResult(new GeneralResult(words, jsonRes));
            } catch (Exception e) {
                listener.onError(new OCRError(e.getMessage()));
            }
        }).start();
    }
}
