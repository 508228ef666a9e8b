/*
 * Assembles DbIssueTransformer objects for Dagger from three providers: a transition transformer,
 * a field transformer and a date-time source. get() resolves all three at call time and hands them
 * to newInstance, which passes them to the constructor in that same order. create() only wraps the
 * providers into a new factory, so nothing is resolved until get().
 */
package com.atlassian.android.jira.core.features.issue.common.data.local;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbIssueTransformer_Factory implements Factory<DbIssueTransformer> {
  private final Provider<DbTransitionTransformer> transitionTransformerProvider;

  private final Provider<DbIssueFieldTransformer> fieldTransformerProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public DbIssueTransformer_Factory(Provider<DbTransitionTransformer> transitionTransformerProvider,
      Provider<DbIssueFieldTransformer> fieldTransformerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.transitionTransformerProvider = transitionTransformerProvider;
    this.fieldTransformerProvider = fieldTransformerProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public DbIssueTransformer get() {
    // Providers are queried left to right on every call and nothing is cached here, so any reuse
    // of dependency objects depends only on the providers themselves.
    return newInstance(transitionTransformerProvider.get(), fieldTransformerProvider.get(), dateTimeProvider.get());
  }

  public static DbIssueTransformer_Factory create(
      Provider<DbTransitionTransformer> transitionTransformerProvider,
      Provider<DbIssueFieldTransformer> fieldTransformerProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new DbIssueTransformer_Factory(transitionTransformerProvider, fieldTransformerProvider, dateTimeProvider);
  }

  public static DbIssueTransformer newInstance(DbTransitionTransformer transitionTransformer,
      DbIssueFieldTransformer fieldTransformer, DateTimeProvider dateTimeProvider) {
    return new DbIssueTransformer(transitionTransformer, fieldTransformer, dateTimeProvider);
  }
}
