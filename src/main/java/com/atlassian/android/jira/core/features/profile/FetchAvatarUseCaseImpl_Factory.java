package com.atlassian.android.jira.core.features.profile;

import android.content.Context;
import com.atlassian.android.jira.core.di.authenticated.AuthenticatedComponent;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata("com.atlassian.android.jira.core.base.di.qualifier.DefaultAppTheme")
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
public final class FetchAvatarUseCaseImpl_Factory implements Factory<FetchAvatarUseCaseImpl> {
  private final Provider<AuthenticatedComponent> authenticatedComponentProvider;

  private final Provider<Context> contextProvider;

  private FetchAvatarUseCaseImpl_Factory(
      Provider<AuthenticatedComponent> authenticatedComponentProvider,
      Provider<Context> contextProvider) {
    this.authenticatedComponentProvider = authenticatedComponentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FetchAvatarUseCaseImpl get() {
    return newInstance(authenticatedComponentProvider.get(), contextProvider.get());
  }

  public static FetchAvatarUseCaseImpl_Factory create(
      Provider<AuthenticatedComponent> authenticatedComponentProvider,
      Provider<Context> contextProvider) {
    return new FetchAvatarUseCaseImpl_Factory(authenticatedComponentProvider, contextProvider);
  }

  public static FetchAvatarUseCaseImpl newInstance(AuthenticatedComponent authenticatedComponent,
      Context context) {
    return new FetchAvatarUseCaseImpl(authenticatedComponent, context);
  }
}
