/*
 * Builds DbIssueFieldTransformer objects for Dagger. Each time get() runs, it pulls an
 * IssueFieldTypeTransformer from the stored provider and passes it to the constructor. newInstance
 * does the same construction with a dependency the caller has already resolved.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local;

import com.atlassian.jira.feature.issue.remotedatasource.field.IssueFieldTypeTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbIssueFieldTransformer_Factory implements Factory<DbIssueFieldTransformer> {
  private final Provider<IssueFieldTypeTransformer> issueFieldTypeTransformerProvider;

  public DbIssueFieldTransformer_Factory(
      Provider<IssueFieldTypeTransformer> issueFieldTypeTransformerProvider) {
    this.issueFieldTypeTransformerProvider = issueFieldTypeTransformerProvider;
  }

  @Override
  public DbIssueFieldTransformer get() {
    // The provider is read here rather than in the constructor, so every transformer gets whatever
    // the provider hands back at call time.
    return newInstance(issueFieldTypeTransformerProvider.get());
  }

  public static DbIssueFieldTransformer_Factory create(
      Provider<IssueFieldTypeTransformer> issueFieldTypeTransformerProvider) {
    return new DbIssueFieldTransformer_Factory(issueFieldTypeTransformerProvider);
  }

  public static DbIssueFieldTransformer newInstance(
      IssueFieldTypeTransformer issueFieldTypeTransformer) {
    return new DbIssueFieldTransformer(issueFieldTypeTransformer);
  }
}
