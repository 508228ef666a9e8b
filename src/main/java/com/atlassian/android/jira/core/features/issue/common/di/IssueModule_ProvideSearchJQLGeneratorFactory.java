/*
 * Supplies a SearchJQLGenerator by taking a SearchJQLGeneratorImpl from the injected provider,
 * handing it to IssueModule.provideSearchJQLGenerator and rejecting a null result.
 */
package com.atlassian.android.jira.core.features.issue.common.di;

import com.atlassian.android.jira.core.features.search.data.SearchJQLGenerator;
import com.atlassian.android.jira.core.features.search.data.SearchJQLGeneratorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueModule_ProvideSearchJQLGeneratorFactory implements Factory<SearchJQLGenerator> {
  private final IssueModule module;

  private final Provider<SearchJQLGeneratorImpl> jqlBuilderProvider;

  public IssueModule_ProvideSearchJQLGeneratorFactory(IssueModule module,
      Provider<SearchJQLGeneratorImpl> jqlBuilderProvider) {
    this.module = module;
    this.jqlBuilderProvider = jqlBuilderProvider;
  }

  @Override
  public SearchJQLGenerator get() {
    // The implementation is fetched before the module is called, so an exception inside that
    // provider surfaces here and the module method never runs.
    return provideSearchJQLGenerator(module, jqlBuilderProvider.get());
  }

  public static IssueModule_ProvideSearchJQLGeneratorFactory create(IssueModule module,
      Provider<SearchJQLGeneratorImpl> jqlBuilderProvider) {
    return new IssueModule_ProvideSearchJQLGeneratorFactory(module, jqlBuilderProvider);
  }

  public static SearchJQLGenerator provideSearchJQLGenerator(IssueModule instance,
      SearchJQLGeneratorImpl jqlBuilder) {
    // Callers that already hold an implementation can use this static form and skip the provider;
    // a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchJQLGenerator(jqlBuilder));
  }
}
