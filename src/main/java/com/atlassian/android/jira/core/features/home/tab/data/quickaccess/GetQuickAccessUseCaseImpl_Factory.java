/*
 * Builds GetQuickAccessUseCaseImpl by calling its constructor with a QuickAccessRepository
 * obtained from the provider at get() time; no module method sits between them.
 */
package com.atlassian.android.jira.core.features.home.tab.data.quickaccess;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetQuickAccessUseCaseImpl_Factory implements Factory<GetQuickAccessUseCaseImpl> {
  private final Provider<QuickAccessRepository> quickAccessRepositoryProvider;

  public GetQuickAccessUseCaseImpl_Factory(
      Provider<QuickAccessRepository> quickAccessRepositoryProvider) {
    this.quickAccessRepositoryProvider = quickAccessRepositoryProvider;
  }

  @Override
  public GetQuickAccessUseCaseImpl get() {
    // The repository is resolved per call, so a failing repository provider surfaces only when a
    // use case is requested.
    return newInstance(quickAccessRepositoryProvider.get());
  }

  public static GetQuickAccessUseCaseImpl_Factory create(
      Provider<QuickAccessRepository> quickAccessRepositoryProvider) {
    return new GetQuickAccessUseCaseImpl_Factory(quickAccessRepositoryProvider);
  }

  public static GetQuickAccessUseCaseImpl newInstance(
      QuickAccessRepository quickAccessRepository) {
    // newInstance applies no null check to the repository argument.
    return new GetQuickAccessUseCaseImpl(quickAccessRepository);
  }
}
