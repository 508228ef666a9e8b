/*
 * Builds UnseenNotificationViewModel from three use cases, for unseen counts, site unseen counts
 * and saving the tab's last-seen state, plus a FeatureFlagClient. get() resolves all four
 * providers on every call and passes them positionally to newInstance, which calls the view model
 * constructor directly. Each get() yields a new view model, so any shared state lies only in the
 * dependencies the providers return.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation;

import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnseenNotificationViewModel_Factory implements Factory<UnseenNotificationViewModel> {
  private final Provider<GetUnseenNotificationCountUseCase> getUnseenNotificationCountUseCaseProvider;

  private final Provider<GetSiteUnseenNotificationCountUseCase> getSiteUnseenNotificationCountUseCaseProvider;

  private final Provider<SaveNotificationTabLastSeenUseCase> saveNotificationTabLastSeenUseCaseProvider;

  /**
   * The feature flag client is resolved together with the three use cases, inside the same get()
   * call.
   */
  private final Provider<FeatureFlagClient> featureFlagClientProvider;

  public UnseenNotificationViewModel_Factory(
      Provider<GetUnseenNotificationCountUseCase> getUnseenNotificationCountUseCaseProvider,
      Provider<GetSiteUnseenNotificationCountUseCase> getSiteUnseenNotificationCountUseCaseProvider,
      Provider<SaveNotificationTabLastSeenUseCase> saveNotificationTabLastSeenUseCaseProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    this.getUnseenNotificationCountUseCaseProvider = getUnseenNotificationCountUseCaseProvider;
    this.getSiteUnseenNotificationCountUseCaseProvider = getSiteUnseenNotificationCountUseCaseProvider;
    this.saveNotificationTabLastSeenUseCaseProvider = saveNotificationTabLastSeenUseCaseProvider;
    this.featureFlagClientProvider = featureFlagClientProvider;
  }

  @Override
  public UnseenNotificationViewModel get() {
    // The four get() calls are evaluated left to right as Java requires. If one throws, no view
    // model is created, and providers later in the list are not asked.
    return newInstance(getUnseenNotificationCountUseCaseProvider.get(), getSiteUnseenNotificationCountUseCaseProvider.get(), saveNotificationTabLastSeenUseCaseProvider.get(), featureFlagClientProvider.get());
  }

  public static UnseenNotificationViewModel_Factory create(
      Provider<GetUnseenNotificationCountUseCase> getUnseenNotificationCountUseCaseProvider,
      Provider<GetSiteUnseenNotificationCountUseCase> getSiteUnseenNotificationCountUseCaseProvider,
      Provider<SaveNotificationTabLastSeenUseCase> saveNotificationTabLastSeenUseCaseProvider,
      Provider<FeatureFlagClient> featureFlagClientProvider) {
    // The positional order here must match the constructor's parameter order.
    // GetUnseenNotificationCountUseCase and GetSiteUnseenNotificationCountUseCase are distinct
    // types, so swapping them fails to compile rather than mixing them up silently.
    return new UnseenNotificationViewModel_Factory(getUnseenNotificationCountUseCaseProvider, getSiteUnseenNotificationCountUseCaseProvider, saveNotificationTabLastSeenUseCaseProvider, featureFlagClientProvider);
  }

  public static UnseenNotificationViewModel newInstance(
      GetUnseenNotificationCountUseCase getUnseenNotificationCountUseCase,
      GetSiteUnseenNotificationCountUseCase getSiteUnseenNotificationCountUseCase,
      SaveNotificationTabLastSeenUseCase saveNotificationTabLastSeenUseCase,
      FeatureFlagClient featureFlagClient) {
    // Calls the constructor directly with the supplied values. A caller that already holds the
    // dependencies can build a view model without providers.
    return new UnseenNotificationViewModel(getUnseenNotificationCountUseCase, getSiteUnseenNotificationCountUseCase, saveNotificationTabLastSeenUseCase, featureFlagClient);
  }
}
