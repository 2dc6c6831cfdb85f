/*
 * Moves app events from whoever posts them to every subscriber through one shared bus. post wraps
 * a code and its arguments in an Event and pushes it to BUS, and subscribers filter on getCode.
 */
package com.dorrotro.event;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * An app event: a code and its arguments. BUS carries every posted event to the presenters that
 * request its code.
 */
public class Event {
    /**
     * The serialized wrapper lets post be called from several threads at once; as a publish
     * subject, it hands a subscriber only the events posted after it subscribed.
     */
    public static final Subject<Event, Event> BUS = new SerializedSubject<>(PublishSubject.create());
    private final int code;
    private final Object[] args;

    public Event(int code, Object... args) {
        this.code = code;
        this.args = args;
    }

    public static void post(int code, Object... args) {
        BUS.onNext(new Event(code, args));
    }

    public int getCode() {
        return code;
    }

    /**
     * Throws when the event was posted with no arguments.
     */
    public Object getFirstArg() {
        return args[0];
    }
}
