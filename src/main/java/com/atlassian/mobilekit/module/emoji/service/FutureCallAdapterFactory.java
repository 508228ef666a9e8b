/*
 * Retrofit call adapter factory that lets service methods return SimpleCompletableFuture<T>
 * instead of Call<T>. get accepts only parameterized future types whose argument is not Response,
 * and hands back a BodyCallAdapter. That adapter enqueues the call asynchronously and completes
 * the future in one of three ways: with the decoded body, with an HttpException for a non-2xx
 * status, or with the transport error.
 */
package com.atlassian.mobilekit.module.emoji.service;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FutureCallAdapterFactory extends CallAdapter.Factory {
    public static FutureCallAdapterFactory create() {
        return new FutureCallAdapterFactory();
    }

    private FutureCallAdapterFactory() {

    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so other registered
        // adapters get a chance.
        if (getRawType(returnType) != SimpleCompletableFuture.class) return null;

        if (!(returnType instanceof ParameterizedType)) {
            String name = "SimpleCompletableFuture";
            throw new IllegalStateException(name + " return type must be parameterized as " + name + "<Foo> or " + name + "<? extends Foo>");
        }
        // Index 0 reads the single type argument and takes the upper bound for wildcards, so
        // SimpleCompletableFuture<? extends Foo> yields Foo.
        Type explicitResultType = getParameterUpperBound(0, (ParameterizedType)returnType);
        // Response-wrapped results are rejected because this adapter only delivers bodies.
        if (getRawType(explicitResultType) == Response.class) {
            throw new IllegalStateException("Return type must be SimpleCompletableFuture<Foo> or SimpleCompletableFuture<? extends Foo>");
        }

        return new BodyCallAdapter<>(explicitResultType);
    }

    private static final class BodyCallAdapter<R> implements CallAdapter<R, SimpleCompletableFuture<R>> {
        private final Type responseType;

        private BodyCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public SimpleCompletableFuture<R> adapt(final Call<R> call) {
            final SimpleCompletableFuture<R> future = new SimpleCompletableFuture<R>() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    if (mayInterruptIfRunning) {
                        call.cancel();
                    }
                    return super.cancel(mayInterruptIfRunning);
                }
            };
            // execute runs this runnable at once on the calling thread, so the call is enqueued
            // before adapt returns.
            future.execute(new Runnable() {
                @Override
                public void run() {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            if (!response.isSuccessful()) {
                                future.completeException(new HttpException(response));
                                return;
                            }
                            future.complete(response.body());
                        }

                        @Override
                        public void onFailure(Call<R> call, Throwable throwable) {
                            future.completeException(throwable);
                        }
                    });
                }
            });
            return future;
        }
    }
}
