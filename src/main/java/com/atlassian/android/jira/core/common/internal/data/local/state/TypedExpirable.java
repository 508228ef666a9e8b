/*
 * Pairs a value with the time it arrived so callers can tell whether it is stale, and supplies an
 * RxJava mapping function that unwraps the value from a stream of such pairs.
 */
package com.atlassian.android.jira.core.common.internal.data.local.state;

import com.atlassian.android.common.model.utils.Expirable;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import rx.functions.Func1;

/**
 * An {@link Expirable} wrapping typed content together with the date it was received.
 */
public class TypedExpirable<T> implements Expirable {

    private final T content;

    private final DateTime receivedDate;

    public TypedExpirable(T content, String receivedDate) {
        // A null string stays null instead of being parsed; any other text must be a format
        // DateTime.parse accepts, or parsing throws.
        this(content, receivedDate == null ? null : DateTime.parse(receivedDate));
    }

    public TypedExpirable(T content, DateTime receivedDate) {
        this.content = content;
        this.receivedDate = receivedDate;
    }

    @Override
    public boolean expiredAt(DateTime when) {
        // Example: received at 10:00:00 and checked at 10:00:05 gives 5000 ms. A check time
        // earlier than receivedDate gives a negative duration, so the value never counts as
        // expired. Because the test is strictly greater than, a gap exactly equal to
        // DEFAULT_EXPIRY still counts as fresh.
        final Duration difference = new Duration(receivedDate, when);
        return difference.getMillis() > DEFAULT_EXPIRY;
    }

    public T getContent() {
        return content;
    }

    /**
     * Returns a new anonymous function on each call, suitable for Observable.map to turn
     * TypedExpirable<T> items into T.
     */
    public static <T> Func1<TypedExpirable<T>, T> extractContent() {
        return new Func1<TypedExpirable<T>, T>() {
            @Override
            public T call(TypedExpirable<T> result) {
                return result.getContent();
            }
        };
    }
}
