/*
 * Runs a message through a chain of MessageHandlers and reports whether any of them accepted it.
 * toPrioritizedList orders handlers by descending priority. handleMessage turns each handler's
 * offer into an Observable, concatenates them so they run one after another, and emits the first
 * true, or false if none accepts. Handler errors are turned into booleans by the
 * MessageHandlerDelegate. handleMessageBlocking wraps this for callers that must wait, and routes
 * the final result or a pipeline error back to the same delegate.
 */
package com.atlassian.android.jira.core.peripheral.push.common;

import com.atlassian.mobilekit.module.authentication.utils.SimpleSubscriber;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MessageHandlerUtil {
    /**
     * Sorts by descending priority. For example, with priorities 10 and 1, compare(10, 1) returns
     * 1 - 10 = -9, so the handler with priority 10 comes first.
     */
    private static final Comparator<MessageHandler> MESSAGE_HANDLER_COMPARATOR =
            new Comparator<MessageHandler>() {
                @Override
                public int compare(MessageHandler lhs, MessageHandler rhs) {
                    return rhs.getPriority() - lhs.getPriority();
                }
            };

    private static final Func1<Boolean, Boolean> NOT_HANDLED = new Func1<Boolean, Boolean>() {
        @Override
        public Boolean call(Boolean observed) {
            // true while the message is still unhandled
            return !observed;
        }
    };

    /**
     * Static helpers only; instantiating the class, even through reflection, throws.
     */
    private MessageHandlerUtil() {
        throw new UnsupportedOperationException("not intended for instantiation");
    }

    /**
     * Copies the handlers before sorting so the caller's collection is left alone, and returns a
     * read-only list. Handlers with equal priority keep their original order, because
     * Collections.sort is stable.
     */
    public static <M> List<MessageHandler<M>> toPrioritizedList(final Collection<MessageHandler<M>> handlers) {
        StateUtils.checkNotNull(handlers, "HandlerUtil::toPrioritizedList() handlers cannot be null");

        final List<MessageHandler<M>> handlerList = new ArrayList<>(handlers);
        Collections.sort(handlerList, MESSAGE_HANDLER_COMPARATOR);

        return Collections.unmodifiableList(handlerList);
    }

    /**
     * Example: for handlers [A -> false, B -> true, C], concat subscribes to A, then B. skipWhile
     * drops A's false, and first() takes B's true and unsubscribes, so C is never subscribed to.
     * With no handlers, or with all of them returning false, defaultIfEmpty supplies false.
     */
    public static <M> Observable<Boolean> handleMessage(final List<MessageHandler<M>> handlers, final M intent, final MessageHandlerDelegate<M> delegate) {
        StateUtils.checkNotNull(handlers, "HandlerUtil::handleMessage() handlers cannot be null");
        StateUtils.checkNotNull(intent, "HandlerUtil::handleMessage() message cannot be null");
        // The message text says "message", but this check is on the delegate argument.
        StateUtils.checkNotNull(delegate, "HandlerUtil::delegate() message cannot be null");

        final Observable<Observable<Boolean>> offerings =
                Observable.from(handlers)
                        .map(new Func1<MessageHandler<M>, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(final MessageHandler<M> handler) {
                                    // Each handler's offer result is converted to an Observable so
                                    // that concat can chain the handlers.
                                    return handler
                                            .offer(intent)
                                            .onErrorReturn(new Func1<Throwable, Boolean>() {
                                                @Override
                                                public Boolean call(final Throwable throwable) {
                                                    // A handler error is replaced by the delegate's
                                                    // boolean, so the delegate decides whether a failing
                                                    // handler counts as having handled the message; the
                                                    // chain keeps going either way.
                                                    return delegate.onHandlerError(handler, intent, throwable);
                                                }
                                            })
                                            .toObservable();
                            }
                        });

        // concat them all, skipping all entries until the first 'true' status emission
        return Observable.concat(offerings)
                // if != true, then move on
                .skipWhile(NOT_HANDLED)
                        // if nothing is handled then terminate with a false
                .defaultIfEmpty(Boolean.FALSE)
                        // and take the first 'true'
                .first();
    }

    /**
     * toBlocking().subscribe holds the calling thread until the chain terminates, while observeOn
     * delivers onNext or onError on a new thread. onNext fires once with the result of first().
     */
    public static <M> void handleMessageBlocking(final List<MessageHandler<M>> handlers, final M intent, final MessageHandlerDelegate<M> delegate) {
        handleMessage(handlers, intent, delegate)
                .observeOn(Schedulers.newThread())
                .toBlocking()
                .subscribe(
                        new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(final Boolean value) {
                                delegate.onOnProcessingComplete(intent, value);
                            }

                            @Override
                            public void onError(final Throwable cause) {
                                // Reached only when the pipeline itself fails; errors from
                                // individual handlers were already converted to booleans in
                                // handleMessage.
                                delegate.onProcessingError(intent, cause);
                            }
                        }
                );
    }


    /**
     * Callbacks for the three outcomes. onHandlerError's return value stands in for that handler's
     * result.
     */
    public interface MessageHandlerDelegate<M> {
        boolean onHandlerError(MessageHandler<M> handler, M intent, Throwable cause);
        void onOnProcessingComplete(M intent, final boolean handled);
        void onProcessingError(M intent, final Throwable cause);
    }
}
