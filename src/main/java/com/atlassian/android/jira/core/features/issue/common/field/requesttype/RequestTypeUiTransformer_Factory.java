/*
 * Supplies new RequestTypeUiTransformer objects, which need no inputs. The factory itself is a
 * single shared instance held by the holder class.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype;

import dagger.internal.Factory;

public final class RequestTypeUiTransformer_Factory implements Factory<RequestTypeUiTransformer> {
  @Override
  public RequestTypeUiTransformer get() {
    return newInstance();
  }

  public static RequestTypeUiTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestTypeUiTransformer newInstance() {
    return new RequestTypeUiTransformer();
  }

  /**
   * Loaded only on the first create() call, so the shared factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RequestTypeUiTransformer_Factory INSTANCE = new RequestTypeUiTransformer_Factory();
  }
}
