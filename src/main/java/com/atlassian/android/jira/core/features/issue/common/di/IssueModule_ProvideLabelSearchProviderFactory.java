/*
 * Supplies a LabelSuggestionsProvider by taking a GenericRestClient from its provider and passing
 * it to IssueModule.provideLabelSearchProvider, then null-checking the result. Both get() and
 * direct callers go through the static provideLabelSearchProvider method.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient;
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.data.LabelSuggestionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideLabelSearchProviderFactory implements Factory<LabelSuggestionsProvider> {
  private final IssueModule module;

  private final Provider<GenericRestClient> restClientProvider;

  public IssueModule_ProvideLabelSearchProviderFactory(IssueModule module,
      Provider<GenericRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  /**
   * Each call fetches the rest client afresh from restClientProvider and invokes the module again,
   * so repeated calls are not deduplicated here.
   */
  @Override
  public LabelSuggestionsProvider get() {
    return provideLabelSearchProvider(module, restClientProvider.get());
  }

  public static IssueModule_ProvideLabelSearchProviderFactory create(IssueModule module,
      Provider<GenericRestClient> restClientProvider) {
    return new IssueModule_ProvideLabelSearchProviderFactory(module, restClientProvider);
  }

  /**
   * Throws a NullPointerException when the module method returns null.
   */
  public static LabelSuggestionsProvider provideLabelSearchProvider(IssueModule instance,
      GenericRestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideLabelSearchProvider(restClient));
  }
}
