/*
 * Supplies WebLinksViewModel by resolving a ViewModelProvider on each get() and passing it to
 * ViewIssueModule.Companion.provideWebLinksVewModel. The static provideWebLinksVewModel() gives
 * callers that already hold a ViewModelProvider the same path.
 */
package com.atlassian.android.jira.core.features.issue.view.di;

import androidx.lifecycle.ViewModelProvider;

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinksViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewIssueModule_Companion_ProvideWebLinksVewModelFactory implements Factory<WebLinksViewModel> {
  private final Provider<ViewModelProvider> viewModelProvider;

  public ViewIssueModule_Companion_ProvideWebLinksVewModelFactory(
      Provider<ViewModelProvider> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public WebLinksViewModel get() {
    return provideWebLinksVewModel(viewModelProvider.get());
  }

  public static ViewIssueModule_Companion_ProvideWebLinksVewModelFactory create(
      Provider<ViewModelProvider> viewModelProvider) {
    return new ViewIssueModule_Companion_ProvideWebLinksVewModelFactory(viewModelProvider);
  }

  public static WebLinksViewModel provideWebLinksVewModel(ViewModelProvider viewModelProvider) {
    // A null from the module raises a NullPointerException here, so injected WebLinksViewModel
    // values are never null.
    return Preconditions.checkNotNullFromProvides(ViewIssueModule.Companion.provideWebLinksVewModel(viewModelProvider));
  }
}
