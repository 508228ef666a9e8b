/*
 * Exposes a ShowFullAppBannerStoreImpl under the ShowFullAppBannerStore interface. get resolves
 * the implementation from its provider and hands it to
 * ViewIssueModule.Companion.provideShowFullAppBannerStore, which returns the value bound to the
 * interface type.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import com.atlassian.android.jira.core.features.issue.view.store.ShowFullAppBannerStore;
import com.atlassian.android.jira.core.features.issue.view.store.ShowFullAppBannerStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewIssueModule_Companion_ProvideShowFullAppBannerStoreFactory implements Factory<ShowFullAppBannerStore> {
  private final Provider<ShowFullAppBannerStoreImpl> showFullAppBannerStoreImplProvider;

  public ViewIssueModule_Companion_ProvideShowFullAppBannerStoreFactory(
      Provider<ShowFullAppBannerStoreImpl> showFullAppBannerStoreImplProvider) {
    this.showFullAppBannerStoreImplProvider = showFullAppBannerStoreImplProvider;
  }

  @Override
  public ShowFullAppBannerStore get() {
    // Whether callers share one store depends on how the Impl provider is scoped, because this
    // factory adds no caching of its own.
    return provideShowFullAppBannerStore(showFullAppBannerStoreImplProvider.get());
  }

  public static ViewIssueModule_Companion_ProvideShowFullAppBannerStoreFactory create(
      Provider<ShowFullAppBannerStoreImpl> showFullAppBannerStoreImplProvider) {
    return new ViewIssueModule_Companion_ProvideShowFullAppBannerStoreFactory(showFullAppBannerStoreImplProvider);
  }

  public static ShowFullAppBannerStore provideShowFullAppBannerStore(
      ShowFullAppBannerStoreImpl showFullAppBannerStoreImpl) {
    // The returned store is null-checked, so a null from the Companion method surfaces as a
    // NullPointerException during injection.
    return Preconditions.checkNotNullFromProvides(ViewIssueModule.Companion.provideShowFullAppBannerStore(showFullAppBannerStoreImpl));
  }
}
