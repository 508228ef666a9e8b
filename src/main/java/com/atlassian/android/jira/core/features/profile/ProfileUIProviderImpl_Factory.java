package com.atlassian.android.jira.core.features.profile;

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
public final class ProfileUIProviderImpl_Factory implements Factory<ProfileUIProviderImpl> {
  private final Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider;

  private ProfileUIProviderImpl_Factory(
      Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    this.profileActionProviderFactoryProvider = profileActionProviderFactoryProvider;
  }

  @Override
  public ProfileUIProviderImpl get() {
    return newInstance(profileActionProviderFactoryProvider.get());
  }

  public static ProfileUIProviderImpl_Factory create(
      Provider<ProfileActionProvider.Factory> profileActionProviderFactoryProvider) {
    return new ProfileUIProviderImpl_Factory(profileActionProviderFactoryProvider);
  }

  public static ProfileUIProviderImpl newInstance(
      ProfileActionProvider.Factory profileActionProviderFactory) {
    return new ProfileUIProviderImpl(profileActionProviderFactory);
  }
}
