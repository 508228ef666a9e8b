package com.atlassian.android.jira.core.common.internal.data.remote.depricated;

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
public final class RestClient_Factory implements Factory<RestClient> {
  private final Provider<Retrofit> retrofitProvider;

  private RestClient_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RestClient get() {
    return newInstance(retrofitProvider.get());
  }

  public static RestClient_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RestClient_Factory(retrofitProvider);
  }

  public static RestClient newInstance(Retrofit retrofit) {
    return new RestClient(retrofit);
  }
}
