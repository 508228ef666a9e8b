/*
 * Dagger factory for GiraSecondaryContentTransformer, which needs a CopyGraphQlHistoryTransformer
 * and a DateTimeProvider. Both providers are held until get(), which resolves them and passes the
 * results to newInstance in constructor order.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira;

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiraSecondaryContentTransformer_Factory implements Factory<GiraSecondaryContentTransformer> {
  /**
   * Carries CopyGraphQlHistoryTransformer objects under the name historyItemTransformations. The
   * same name is used for the constructor parameter.
   */
  private final Provider<CopyGraphQlHistoryTransformer> historyItemTransformationsProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  public GiraSecondaryContentTransformer_Factory(
      Provider<CopyGraphQlHistoryTransformer> historyItemTransformationsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.historyItemTransformationsProvider = historyItemTransformationsProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  /**
   * Resolves the history transformer before the date-time provider, following left-to-right
   * argument evaluation, and builds a new transformer on each call.
   */
  @Override
  public GiraSecondaryContentTransformer get() {
    return newInstance(historyItemTransformationsProvider.get(), dateTimeProvider.get());
  }

  public static GiraSecondaryContentTransformer_Factory create(
      Provider<CopyGraphQlHistoryTransformer> historyItemTransformationsProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new GiraSecondaryContentTransformer_Factory(historyItemTransformationsProvider, dateTimeProvider);
  }

  /**
   * Plain constructor call with no checks, used both by get() and by callers that already hold the
   * two dependencies.
   */
  public static GiraSecondaryContentTransformer newInstance(
      CopyGraphQlHistoryTransformer historyItemTransformations,
      DateTimeProvider dateTimeProvider) {
    return new GiraSecondaryContentTransformer(historyItemTransformations, dateTimeProvider);
  }
}
