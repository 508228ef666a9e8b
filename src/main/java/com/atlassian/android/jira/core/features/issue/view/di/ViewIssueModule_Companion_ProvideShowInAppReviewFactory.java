/*
 * Supplies ShouldShowInAppReview by resolving a ShouldShowInAppReviewImpl from a provider on each
 * get() and passing it through ViewIssueModule.Companion.provideShowInAppReview. Only the
 * implementation is requested from the graph; what is returned for the interface is decided by the
 * module method.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import com.atlassian.android.jira.core.features.issue.view.store.ShouldShowInAppReview;
import com.atlassian.android.jira.core.features.issue.view.store.ShouldShowInAppReviewImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewIssueModule_Companion_ProvideShowInAppReviewFactory implements Factory<ShouldShowInAppReview> {
  /**
   * Resolved lazily, once per get(), so the factory itself can be built before the
   * implementation's own dependencies are available.
   */
  private final Provider<ShouldShowInAppReviewImpl> showInAppReviewImplProvider;

  public ViewIssueModule_Companion_ProvideShowInAppReviewFactory(
      Provider<ShouldShowInAppReviewImpl> showInAppReviewImplProvider) {
    this.showInAppReviewImplProvider = showInAppReviewImplProvider;
  }

  @Override
  public ShouldShowInAppReview get() {
    return provideShowInAppReview(showInAppReviewImplProvider.get());
  }

  public static ViewIssueModule_Companion_ProvideShowInAppReviewFactory create(
      Provider<ShouldShowInAppReviewImpl> showInAppReviewImplProvider) {
    return new ViewIssueModule_Companion_ProvideShowInAppReviewFactory(showInAppReviewImplProvider);
  }

  public static ShouldShowInAppReview provideShowInAppReview(
      ShouldShowInAppReviewImpl showInAppReviewImpl) {
    // A null return from the module is rejected with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ViewIssueModule.Companion.provideShowInAppReview(showInAppReviewImpl));
  }
}
