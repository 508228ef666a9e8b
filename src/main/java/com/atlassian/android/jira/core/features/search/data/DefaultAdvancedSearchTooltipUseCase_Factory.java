package com.atlassian.android.jira.core.features.search.data;

import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs;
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
public final class DefaultAdvancedSearchTooltipUseCase_Factory implements Factory<DefaultAdvancedSearchTooltipUseCase> {
  private final Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider;

  private DefaultAdvancedSearchTooltipUseCase_Factory(
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider) {
    this.authenticatedSharedPrefsProvider = authenticatedSharedPrefsProvider;
  }

  @Override
  public DefaultAdvancedSearchTooltipUseCase get() {
    return newInstance(authenticatedSharedPrefsProvider.get());
  }

  public static DefaultAdvancedSearchTooltipUseCase_Factory create(
      Provider<AuthenticatedSharedPrefs> authenticatedSharedPrefsProvider) {
    return new DefaultAdvancedSearchTooltipUseCase_Factory(authenticatedSharedPrefsProvider);
  }

  public static DefaultAdvancedSearchTooltipUseCase newInstance(
      AuthenticatedSharedPrefs authenticatedSharedPrefs) {
    return new DefaultAdvancedSearchTooltipUseCase(authenticatedSharedPrefs);
  }
}
