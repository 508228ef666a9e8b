/*
 * Dagger factory that supplies the forms API. Each get() reads the named base URL and the Retrofit
 * instance from their providers and passes them to the companion's provideJsmFormsApi.
 */
package com.atlassian.jira.jsm.feature.jsmforms.impl.di;

import com.atlassian.jira.jsm.feature.jsmforms.impl.data.JsmFormsApi;
import okhttp3.HttpUrl;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JsmFormsModule_Companion_ProvideJsmFormsApiFactory implements Factory<JsmFormsApi> {
  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Retrofit> retrofitProvider;

  public JsmFormsModule_Companion_ProvideJsmFormsApiFactory(Provider<HttpUrl> baseUrlProvider, Provider<Retrofit> retrofitProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JsmFormsApi get() {
    return provideJsmFormsApi(baseUrlProvider.get(), retrofitProvider.get());
  }

  public static JsmFormsModule_Companion_ProvideJsmFormsApiFactory create(Provider<HttpUrl> baseUrlProvider, Provider<Retrofit> retrofitProvider) {
    return new JsmFormsModule_Companion_ProvideJsmFormsApiFactory(baseUrlProvider, retrofitProvider);
  }

  public static JsmFormsApi provideJsmFormsApi(HttpUrl baseUrl, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(JsmFormsModule.Companion.provideJsmFormsApi(baseUrl, retrofit));
  }
}
