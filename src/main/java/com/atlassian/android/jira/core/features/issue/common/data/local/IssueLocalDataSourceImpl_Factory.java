/*
 * Supplies IssueLocalDataSourceImpl objects for Dagger from four providers: an IssueDao, a
 * DbIssueTransformer, a DbTransitionTransformer and a DbIssueFieldTransformer. get() resolves them
 * in that order at call time and forwards them positionally through newInstance to the
 * constructor, while create() merely stores the providers in a new factory. The transition and
 * field transformers are also dependencies of DbIssueTransformer itself, as
 * DbIssueTransformer_Factory shows.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueLocalDataSourceImpl_Factory implements Factory<IssueLocalDataSourceImpl> {
  private final Provider<IssueDao> issueDaoProvider;

  private final Provider<DbIssueTransformer> transformerProvider;

  private final Provider<DbTransitionTransformer> transitionTransformerProvider;

  private final Provider<DbIssueFieldTransformer> issueFieldTransformerProvider;

  public IssueLocalDataSourceImpl_Factory(Provider<IssueDao> issueDaoProvider,
      Provider<DbIssueTransformer> transformerProvider,
      Provider<DbTransitionTransformer> transitionTransformerProvider,
      Provider<DbIssueFieldTransformer> issueFieldTransformerProvider) {
    this.issueDaoProvider = issueDaoProvider;
    this.transformerProvider = transformerProvider;
    this.transitionTransformerProvider = transitionTransformerProvider;
    this.issueFieldTransformerProvider = issueFieldTransformerProvider;
  }

  @Override
  public IssueLocalDataSourceImpl get() {
    // All four providers are asked on every call; whether the separate transformers match the ones
    // inside DbIssueTransformer depends on how those providers are bound.
    return newInstance(issueDaoProvider.get(), transformerProvider.get(), transitionTransformerProvider.get(), issueFieldTransformerProvider.get());
  }

  public static IssueLocalDataSourceImpl_Factory create(Provider<IssueDao> issueDaoProvider,
      Provider<DbIssueTransformer> transformerProvider,
      Provider<DbTransitionTransformer> transitionTransformerProvider,
      Provider<DbIssueFieldTransformer> issueFieldTransformerProvider) {
    return new IssueLocalDataSourceImpl_Factory(issueDaoProvider, transformerProvider, transitionTransformerProvider, issueFieldTransformerProvider);
  }

  public static IssueLocalDataSourceImpl newInstance(IssueDao issueDao,
      DbIssueTransformer transformer, DbTransitionTransformer transitionTransformer,
      DbIssueFieldTransformer issueFieldTransformer) {
    return new IssueLocalDataSourceImpl(issueDao, transformer, transitionTransformer, issueFieldTransformer);
  }
}
