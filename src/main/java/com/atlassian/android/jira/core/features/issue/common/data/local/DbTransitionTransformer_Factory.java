/*
 * Produces DbTransitionTransformer objects for Dagger, each wired to a
 * DbTransitionFieldTransformer taken from the held provider when get() runs. create() and the
 * public constructor both just store that provider. newInstance builds the transformer from a
 * dependency the caller already has.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbTransitionTransformer_Factory implements Factory<DbTransitionTransformer> {
  private final Provider<DbTransitionFieldTransformer> dbTransitionFieldTransformerProvider;

  public DbTransitionTransformer_Factory(
      Provider<DbTransitionFieldTransformer> dbTransitionFieldTransformerProvider) {
    this.dbTransitionFieldTransformerProvider = dbTransitionFieldTransformerProvider;
  }

  @Override
  public DbTransitionTransformer get() {
    // Nothing is cached, so each call yields a new transformer around the provider's current
    // result.
    return newInstance(dbTransitionFieldTransformerProvider.get());
  }

  public static DbTransitionTransformer_Factory create(
      Provider<DbTransitionFieldTransformer> dbTransitionFieldTransformerProvider) {
    return new DbTransitionTransformer_Factory(dbTransitionFieldTransformerProvider);
  }

  public static DbTransitionTransformer newInstance(
      DbTransitionFieldTransformer dbTransitionFieldTransformer) {
    return new DbTransitionTransformer(dbTransitionFieldTransformer);
  }
}
