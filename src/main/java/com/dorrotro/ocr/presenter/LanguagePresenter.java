/*
 * Forwards each event with id 1 to the view as a search query, using the text of its first
 * argument; events that arrive with no view attached are dropped.
 */
package com.dorrotro.ocr.presenter;

import com.dorrotro.event.Event;
import com.dorrotro.mvp.BasePresenter;
import com.dorrotro.ocr.callback.SearchListener;

import rx.functions.Action1;

public class LanguagePresenter extends BasePresenter<SearchListener> {

    @Override
    protected void onInit() {
        requestEvent(1, new Action1<Event>() {
            @Override
            public void call(Event event) {
                if (view != null) {
                    view.onQueryChanged(event.getFirstArg().toString());
                }
            }
        });
        super.onInit();
    }
}
