package com.atlassian.android.jira.core.features.issue.common.field.affectedservices;

import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient;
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
public final class SearchAffectedServicesUseCaseImpl_Factory implements Factory<SearchAffectedServicesUseCaseImpl> {
  private final Provider<GenericRestClient> genericClientProvider;

  private SearchAffectedServicesUseCaseImpl_Factory(
      Provider<GenericRestClient> genericClientProvider) {
    this.genericClientProvider = genericClientProvider;
  }

  @Override
  public SearchAffectedServicesUseCaseImpl get() {
    return newInstance(genericClientProvider.get());
  }

  public static SearchAffectedServicesUseCaseImpl_Factory create(
      Provider<GenericRestClient> genericClientProvider) {
    return new SearchAffectedServicesUseCaseImpl_Factory(genericClientProvider);
  }

  public static SearchAffectedServicesUseCaseImpl newInstance(GenericRestClient genericClient) {
    return new SearchAffectedServicesUseCaseImpl(genericClient);
  }
}
