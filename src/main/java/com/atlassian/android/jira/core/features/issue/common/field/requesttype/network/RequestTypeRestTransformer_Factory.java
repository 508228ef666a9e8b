/*
 * Produces RequestTypeRestTransformer objects, which need no dependencies, so create() hands out
 * one shared stateless factory while get() still builds a new transformer on each call.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.network;

import dagger.internal.Factory;

public final class RequestTypeRestTransformer_Factory implements Factory<RequestTypeRestTransformer> {
  @Override
  public RequestTypeRestTransformer get() {
    return newInstance();
  }

  public static RequestTypeRestTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestTypeRestTransformer newInstance() {
    return new RequestTypeRestTransformer();
  }

  /**
   * The JVM initialises this holder on first use, so INSTANCE is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RequestTypeRestTransformer_Factory INSTANCE = new RequestTypeRestTransformer_Factory();
  }
}
