package com.dorrotro.ocr.presenter;

import b.e_2;

import com.dorrotro.mvp.BasePresenter;
import com.dorrotro.ocr.TranslateHelper;
import com.dorrotro.ocr.callback.TranslationListener;
import com.google.cloud.translate.Translation;

public class TranslatePresenter extends BasePresenter<TranslationListener> {
    private TranslateHelper translateHelper;
    public void translate(String text, String sourceLangCode, String targetLangCode) {
        // Unlike the callbacks below, this call does not check view, so translate needs an
        // attached view.
        view.onTranslateEnd();
        subscriptions.a(e_2.a((e_2.a_2<Translation>) emitter -> {
            // translateHelper is only created in onAttachView, so attach before translating.
            emitter.b(translateHelper.translate2(text,sourceLangCode,targetLangCode));
        })
        .b(b.g.a_2.a())
        .a(b.a.b.a_2.a())
        .a(translation -> {
            if (view != null) {
                view.onTranslated(translation);
                view.onTranslateStart();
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
        translateHelper = new TranslateHelper();
        super.onAttachView();
    }
}
