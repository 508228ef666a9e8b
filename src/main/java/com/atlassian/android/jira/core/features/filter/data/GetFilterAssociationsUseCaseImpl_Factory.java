package com.atlassian.android.jira.core.features.filter.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import retrofit2.Retrofit;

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
public final class GetFilterAssociationsUseCaseImpl_Factory implements Factory<GetFilterAssociationsUseCaseImpl> {
  private final Provider<Retrofit> retrofitProvider;

  private GetFilterAssociationsUseCaseImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetFilterAssociationsUseCaseImpl get() {
    return newInstance(retrofitProvider.get());
  }

  public static GetFilterAssociationsUseCaseImpl_Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new GetFilterAssociationsUseCaseImpl_Factory(retrofitProvider);
  }

  public static GetFilterAssociationsUseCaseImpl newInstance(Retrofit retrofit) {
    return new GetFilterAssociationsUseCaseImpl(retrofit);
  }
}
