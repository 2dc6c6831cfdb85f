/*
 * Runs translations through TranslateHelper on the io scheduler and reports to a
 * TranslationListener on the main thread. onTranslateStart comes at once, then onTranslated
 * followed by onTranslateEnd, or onTranslateFailed alone.
 */
package com.dorrotro.ocr.presenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.dorrotro.mvp.BasePresenter;
import com.dorrotro.ocr.TranslateHelper;
import com.dorrotro.ocr.callback.TranslationListener;
import com.google.cloud.translate.Translation;

public class TranslatePresenter extends BasePresenter<TranslationListener> {
    private TranslateHelper translateHelper;
    public void translate(String text, String sourceLangCode, String targetLangCode) {
        // Called on the caller's thread before anything is subscribed, so a view must be attached
        // at this point.
        view.onTranslateStart();
        subscriptions.add(Observable.create((Observable.OnSubscribe<Translation>) emitter -> {
            emitter.onNext(translateHelper.translate(text,sourceLangCode,targetLangCode));
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(translation -> {
            if (view != null) {
                view.onTranslated(translation);
                // onTranslateEnd comes only after a success.
                view.onTranslateEnd();
            }
        }, throwable -> {
            if (view != null) {
                view.onTranslateFailed(throwable);
            }
        })
        );
    }

    @Override
    protected void onAttachView() {
        // The helper is created on attach, so translate works only after attachView.
        translateHelper = new TranslateHelper();
        super.onAttachView();
    }
}
