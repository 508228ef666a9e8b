/*
 * Dagger factory for LoggingInterceptorCreator, which takes no dependencies. create always returns
 * one shared factory, while each get() or newInstance() builds a new creator.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit;

import dagger.internal.Factory;

public final class LoggingInterceptorCreator_Factory implements Factory<LoggingInterceptorCreator> {
  private static final LoggingInterceptorCreator_Factory INSTANCE = new LoggingInterceptorCreator_Factory();

  @Override
  public LoggingInterceptorCreator get() {
    return newInstance();
  }

  public static LoggingInterceptorCreator_Factory create() {
    return INSTANCE;
  }

  public static LoggingInterceptorCreator newInstance() {
    return new LoggingInterceptorCreator();
  }
}
