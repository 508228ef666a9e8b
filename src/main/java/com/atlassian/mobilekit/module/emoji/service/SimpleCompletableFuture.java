/*
 * FutureTask subclass that is completed from outside: complete and completeException set the
 * result directly, and execute runs a runnable inline. The empty callable exists to satisfy the
 * FutureTask constructor; results arrive through complete and completeException instead.
 */
package com.atlassian.mobilekit.module.emoji.service;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

class SimpleCompletableFuture<T> extends FutureTask<T> {
    SimpleCompletableFuture() {
        super(new EmptyCallable());
    }

    void execute(Runnable runnable) {
        runnable.run();
    }

    void complete(T value) {
        set(value);
    }

    void completeException(Throwable throwable) {
        setException(throwable);
    }

    private static class EmptyCallable<T> implements Callable<T> {
        @Override
        public T call() throws Exception {
            return null;
        }
    }
}
