/*
 * Builds RestCreateMetaFieldsTransformer objects that depend on a RestIssueTransformer. The
 * provider is stored at construction and resolved on every get(). Each new transformer therefore
 * receives whatever RestIssueTransformer the provider yields at that moment.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestCreateMetaFieldsTransformer_Factory implements Factory<RestCreateMetaFieldsTransformer> {
  private final Provider<RestIssueTransformer> restIssueTransformerProvider;

  public RestCreateMetaFieldsTransformer_Factory(
      Provider<RestIssueTransformer> restIssueTransformerProvider) {
    this.restIssueTransformerProvider = restIssueTransformerProvider;
  }

  @Override
  public RestCreateMetaFieldsTransformer get() {
    return newInstance(restIssueTransformerProvider.get());
  }

  public static RestCreateMetaFieldsTransformer_Factory create(
      Provider<RestIssueTransformer> restIssueTransformerProvider) {
    // Unlike the transformer factories without dependencies, this one needs a provider, so it
    // returns a new factory per call instead of a shared instance.
    return new RestCreateMetaFieldsTransformer_Factory(restIssueTransformerProvider);
  }

  public static RestCreateMetaFieldsTransformer newInstance(
      RestIssueTransformer restIssueTransformer) {
    return new RestCreateMetaFieldsTransformer(restIssueTransformer);
  }
}
