package com.atlassian.mobilekit.module.feedback.commands;

import android.os.Looper;

import com.atlassian.mobilekit.module.core.Command;
import com.atlassian.mobilekit.module.core.Receiver;
import com.atlassian.mobilekit.module.core.UiNotifier;
import com.atlassian.mobilekit.module.core.UiReceiver;

/**
 * Base class for {@link com.atlassian.mobilekit.module.core.Command}.
 */
public abstract class AbstractCommand<T> implements Command {
    private final Receiver<T> receiver;
    private final UiNotifier uiNotifier;

    /**
     * Create a command.
     * <p>The {@code receiver} parameter identifies the receiver of the command. If the value of
     * {@code receiver} is a {@link UiReceiver}, then the calls to that {@code UiReceiver} will be
     * made on the UI thread regardless of which thread calls {@link #updateReceiver}.
     * @param receiver A receiver for the command. Can be null.
     */
    AbstractCommand(final Receiver<T> receiver, final UiNotifier uiNotifier) {
        this.receiver = receiver;
        this.uiNotifier = uiNotifier;
    }

    /**
     * Give a value to the {@link Receiver} of this command's result.
     * <p>Nothing happens if this command has no receiver.
     * @param value A value to pass to the {@link Receiver}. Can be null.
     */
    void updateReceiver(T value) {
        // A command may be built without a receiver, so the result is dropped silently.
        if (receiver == null) {
            return;
        }
        // Plain receivers run on the calling thread, whatever it is. A UiReceiver is called
        // directly only when this is already the main thread.
        if (!(receiver instanceof UiReceiver) || isMainThread()) {
            receiver.receive(value);
        } else {
            // Posted delivery is deferred, so the receiver may get the value after this method has
            // returned.
            uiNotifier.post(new Runnable() {
                @Override
                public void run() {
                     receiver.receive(value);
                }
            });
        }
    }

    /**
     * Determine if the current thread is the main thread.
     * @return True if the current thread is the main thread.
     */
    private boolean isMainThread() {
        // True only on the thread that owns the main Looper, compared by thread identity.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Run a {@code Runnable} on the main thread.
     * <p>If the current thread is the main thread, then the given {@code Runnable} is run
     * immediately. Otherwise, the given {@code Runnable} is posted to the main thread.
     * @param runnable The {@code Runnable} to run.
     */
    void runOnUiThread(final Runnable runnable) {
        // Runs synchronously on the main thread, so callers there must not rely on the runnable
        // being deferred.
        if (isMainThread()) {
            runnable.run();
        } else {
            uiNotifier.post(runnable);
        }
    }
}
