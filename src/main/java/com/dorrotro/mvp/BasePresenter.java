/*
 * Base for presenters that hold one view between attachView and detachView, keeping every event
 * subscription in one CompositeSubscription so that detaching ends them all together.
 */
package com.dorrotro.mvp;

import com.dorrotro.event.Event;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V> {
    protected V view;
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The view is set before onInit and onAttachView run, so subclasses may use it in either hook.
     */
    public void attachView(V view) {
        this.view = view;
        onInit();
        onAttachView();
    }

    /** Drops the view and ends every running task and event request. */
    public void detachView() {
        view = null;
        // clear, unlike unsubscribe, leaves the composite usable, so a later attachView can add
        // requests again.
        subscriptions.clear();
    }

    protected void onInit() {
    }

    protected void onAttachView() {
    }

    /** Calls action on each app event posted with code. */
    protected void requestEvent(int code, Action1<Event> action) {
        subscriptions.add(Event.BUS.filter(event -> event.getCode() == code).subscribe(action));
    }
}
