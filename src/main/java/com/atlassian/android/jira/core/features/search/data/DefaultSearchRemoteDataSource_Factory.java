package com.atlassian.android.jira.core.features.search.data;

import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV2Api;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DefaultSearchRemoteDataSource_Factory implements Factory<DefaultSearchRemoteDataSource> {
  private final Provider<IssueRestV2Api> restV2Provider;

  private DefaultSearchRemoteDataSource_Factory(Provider<IssueRestV2Api> restV2Provider) {
    this.restV2Provider = restV2Provider;
  }

  @Override
  public DefaultSearchRemoteDataSource get() {
    return newInstance(restV2Provider.get());
  }

  public static DefaultSearchRemoteDataSource_Factory create(
      Provider<IssueRestV2Api> restV2Provider) {
    return new DefaultSearchRemoteDataSource_Factory(restV2Provider);
  }

  public static DefaultSearchRemoteDataSource newInstance(IssueRestV2Api restV2) {
    return new DefaultSearchRemoteDataSource(restV2);
  }
}
