/*
 * Runs submitted jobs on this instance's own pool of five threads, so up to five run at once, in
 * no set order.
 */
package com.atlassian.mobilekit.module.core;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Non-singleton job queue
 */
public final class JobQueue {

    @NonNull
    private final ExecutorService executor = Executors.newFixedThreadPool(5);

    public final void enqueue(@NonNull Runnable runnable) {
        executor.execute(runnable);
    }
}
