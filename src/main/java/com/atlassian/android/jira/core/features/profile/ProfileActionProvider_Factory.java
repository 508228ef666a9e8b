package com.atlassian.android.jira.core.features.profile;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import dagger.internal.DaggerGenerated;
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
public final class ProfileActionProvider_Factory {
  private final Provider<FetchAvatarUseCase> fetchAvatarUseCaseProvider;

  private ProfileActionProvider_Factory(Provider<FetchAvatarUseCase> fetchAvatarUseCaseProvider) {
    this.fetchAvatarUseCaseProvider = fetchAvatarUseCaseProvider;
  }

  public ProfileActionProvider get(Context defaultContext, FragmentManager fragmentManager) {
    return newInstance(fetchAvatarUseCaseProvider.get(), defaultContext, fragmentManager);
  }

  public static ProfileActionProvider_Factory create(
      Provider<FetchAvatarUseCase> fetchAvatarUseCaseProvider) {
    return new ProfileActionProvider_Factory(fetchAvatarUseCaseProvider);
  }

  public static ProfileActionProvider newInstance(FetchAvatarUseCase fetchAvatarUseCase,
      Context defaultContext, FragmentManager fragmentManager) {
    return new ProfileActionProvider(fetchAvatarUseCase, defaultContext, fragmentManager);
  }
}
