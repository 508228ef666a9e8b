/*
 * Supplies FieldsRestTransformer instances, which need no dependencies. create() hands out one
 * shared factory that its holder class initializes on first use, and each get() or newInstance()
 * call constructs a new transformer.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import dagger.internal.Factory;

public final class FieldsRestTransformer_Factory implements Factory<FieldsRestTransformer> {
  @Override
  public FieldsRestTransformer get() {
    return newInstance();
  }

  public static FieldsRestTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FieldsRestTransformer newInstance() {
    return new FieldsRestTransformer();
  }

  private static final class InstanceHolder {
    private static final FieldsRestTransformer_Factory INSTANCE = new FieldsRestTransformer_Factory();
  }
}
