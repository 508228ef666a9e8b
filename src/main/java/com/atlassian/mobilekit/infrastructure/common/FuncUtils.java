/*
 * Builds an RxJava Func1 predicate that returns true for non-null items and false for null ones.
 */
package com.atlassian.mobilekit.infrastructure.common;

import rx.functions.Func1;

public class FuncUtils {

    public static <T> Func1<T, Boolean> ifNull() {
        return new Func1<T, Boolean>() {

            @Override
            public Boolean call(T t) {
                return t != null;
            }
        };
    }
}
