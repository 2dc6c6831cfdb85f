/*
 * Drives the preview screen: keeps the OCR language choice in a LanguageSelector, saves a captured
 * bitmap to a file in the background, and sends that file to the Baidu OCR SDK. The view calls
 * saveBitmapAsync, and when the write succeeds it is told to startRecognition. recognize then
 * posts the request with the selected language code and returns the outcome through the
 * TextCallback. detectSystemLanguage seeds the selection from the device language.
 */
package com.dorrotro.ocr.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.dorrotro.log.Logger;
import com.dorrotro.mvp.BasePresenter;
import com.dorrotro.ocr.Callbacks;
import com.dorrotro.ocr.LanguageSelector;
import com.dorrotro.ocr.callback.PreviewView;
import com.dorrotro.util.AppUtils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PreviewPresenter extends BasePresenter<PreviewView> {
    /**
     * Holds the selected index; the OCR language code and the label resource ids are read from it.
     */
    private LanguageSelector selector = new LanguageSelector();

    public void selectLanguage(int index) {
        selector.setSelectedIndex(index);
        if (view != null) {
            // The index must fit the label array read here; the label is shown only while a view
            // is attached.
            view.showLanguage(getLanguageStringIds()[index]);
        }
    }

    public void recognize(Context context, String absolutePath, Callbacks.TextCallback callback) {
        GeneralParams params = new GeneralParams();
        // Besides the selected language, the request asks for text direction detection, word
        // vertex locations and language detection, at "small" granularity, for the file at
        // absolutePath.
        params.setDetectDirection(true);
        params.setVertexesLocation(true);
        params.setLanguageType(getOcrLanguageCode());
        params.setDetectLanguage(true);
        params.setRecognizeGranularity("small");
        params.setImageFile(new File(absolutePath));
        OCR.getInstance(context).recognizeGeneralBasic(params, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                handleResult(result);
            }

            private void handleResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    sb.append(wordSimple.getWords());
                    sb.append("\n");
                }

                // The callback gets the raw JSON response of the SDK.
                callback.onTextRecognized(result.getJsonRes());

            }

            @Override
            public void onError(OCRError error) {
                // Errors go through the same onTextRecognized with the error message as the text,
                // so the callback receives either JSON or a message.
                callback.onTextRecognized(error.getMessage());
            }
        });
    }

    /**
     * saveBitmap rethrows IO errors, so the view starts recognition only when the file was
     * written.
     */
    public void saveBitmapAsync(Bitmap bitmap, File file) {
        subscriptions.add(Observable.create((Observable.OnSubscribe<Void>) emitter -> {
            // Runs on the io scheduler; the view is called back on the main thread.
            emitter.onNext(saveBitmap(bitmap, file));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {

                })
                .doOnTerminate(() -> {

                })
                .subscribe(aVoid -> {
                    if (view != null) {
                        view.startRecognition();
                    }
                }, error -> {

                }));
    }

    /**
     * Same write as in OcrPresenter: the bitmap is written as a JPEG at quality 90, and an
     * IOException is wrapped in a RuntimeException so that Rx routes it to the error handler.
     */
    public Void saveBitmap(Bitmap bitmap, File file) {
        FileOutputStream fos = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            AppUtils.closeQuietly(fos);
        }
        return null;
    }

    public void detectSystemLanguage() {
        Logger.debug("PreviewPresenter", "system language =%s",AppUtils.getSystemLanguage());
        // The index found for the system language goes straight to selectLanguage, so it must be
        // valid for the label array.
        selectLanguage(selector.findIndexByCode(AppUtils.getSystemLanguage()));
    }

    public int getSelectedIndex() {
        return selector.getSelectedIndex();
    }

    public int[] getLanguageStringIds() {
        return selector.getLanguageStringIds();
    }

    public String getOcrLanguageCode() {
        return selector.getOcrLanguageCode();
    }
}
