/*
 * Turns captured image bytes into a screen-sized JPEG file off the main thread and reports
 * progress to an OcrStateListener. recognize decodes and saves on the io scheduler, then calls
 * back on the main thread. On success the view gets onImageReady, on any failure
 * onCaptureCancelled, and the progress indicator is hidden either way.
 */
package com.dorrotro.ocr.presenter;

import android.graphics.Bitmap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.dorrotro.log.Logger;
import com.dorrotro.mvp.BasePresenter;
import com.dorrotro.ocr.BitmapDecoder;
import com.dorrotro.ocr.OcrApplication;
import com.dorrotro.ocr.callback.OcrStateListener;
import com.dorrotro.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class OcrPresenter extends BasePresenter<OcrStateListener> {

    /**
     * Writes the bitmap to file as JPEG at quality 90. It always returns null so its result fits a
     * Void emitter. IO failures are printed and rethrown.
     */
    public Void saveBitmap(Bitmap bitmap, File file){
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
            // Also closes the stream when compress or flush throws before the close inside the
            // try.
            AppUtils.closeQuietly(fos);
        }

        return null;
    }

    public void recognize(byte[] pixels, File file) {
        subscriptions.add(Observable.create((Observable.OnSubscribe<Void>) emitter -> {
            Logger.debug(OcrPresenter.class.getSimpleName(), "before on next thread = %s", Thread.currentThread().getName());
            // The screen width and height from the application instance are passed as the
            // requested size of the decoded bitmap.
            Bitmap bit = BitmapDecoder.decodeSampledBitmap(pixels, AppUtils.getScreenWidth(OcrApplication.instance), AppUtils.getScreenHeight(OcrApplication.instance));
            // saveBitmap returns null, so onNext delivers null; the subscriber reacts only to its
            // arrival.
            emitter.onNext(saveBitmap(bit, file));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (view != null) {
                        view.showProgress();
                    }
                })
                .subscribe(aVoid -> {
            if (view != null) {
                view.hideProgress();
                view.onImageReady();
            }
        }, throwable -> {
            if (view != null) {
                view.hideProgress();
                view.onCaptureCancelled();
            }
        })
        );
    }

}
