/*
 * Wraps a PublishSubject as a simple event bus. post pushes any object to whoever is subscribed to
 * toObservable at that moment, and later subscribers do not receive earlier posts.
 */
package com.velrivo.heysphere.velrivo.i;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxEventBus {

    private final PublishSubject<Object> subject;

    public RxEventBus() {
        subject = PublishSubject.create();
    }

    public void post(Object obj) {
        subject.onNext(obj);
    }

    public Observable<Object> toObservable() {
        return subject;
    }
}
