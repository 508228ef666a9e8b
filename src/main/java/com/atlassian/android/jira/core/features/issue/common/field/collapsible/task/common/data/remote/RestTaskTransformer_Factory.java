/*
 * Dagger factory for RestTaskTransformer, which takes no constructor arguments. create() yields a
 * shared factory, and every get() builds a new transformer.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.remote;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RestTaskTransformer_Factory implements Factory<RestTaskTransformer> {
  @Override
  public RestTaskTransformer get() {
    return newInstance();
  }

  public static RestTaskTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RestTaskTransformer newInstance() {
    // Builds a new transformer per call; the factory keeps no reference to it.
    return new RestTaskTransformer();
  }

  private static final class InstanceHolder {
    private static final RestTaskTransformer_Factory INSTANCE = new RestTaskTransformer_Factory();
  }
}
