package com.atlassian.android.jira.core.features.settings.language.model;

import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs;
import com.atlassian.android.jira.core.features.settings.language.analytics.LanguageSettingAnalyticTracker;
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
public final class DefaultLanguageSettingsScreenModel_Factory implements Factory<DefaultLanguageSettingsScreenModel> {
  private final Provider<AuthenticatedSharedPrefs> authPreferencesProvider;

  private final Provider<AppPrefs> appPreferencesProvider;

  private final Provider<LanguageSettingAnalyticTracker> analyticsProvider;

  private DefaultLanguageSettingsScreenModel_Factory(
      Provider<AuthenticatedSharedPrefs> authPreferencesProvider,
      Provider<AppPrefs> appPreferencesProvider,
      Provider<LanguageSettingAnalyticTracker> analyticsProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DefaultLanguageSettingsScreenModel get() {
    return newInstance(authPreferencesProvider.get(), appPreferencesProvider.get(), analyticsProvider.get());
  }

  public static DefaultLanguageSettingsScreenModel_Factory create(
      Provider<AuthenticatedSharedPrefs> authPreferencesProvider,
      Provider<AppPrefs> appPreferencesProvider,
      Provider<LanguageSettingAnalyticTracker> analyticsProvider) {
    return new DefaultLanguageSettingsScreenModel_Factory(authPreferencesProvider, appPreferencesProvider, analyticsProvider);
  }

  public static DefaultLanguageSettingsScreenModel newInstance(
      AuthenticatedSharedPrefs authPreferences, AppPrefs appPreferences,
      LanguageSettingAnalyticTracker analytics) {
    return new DefaultLanguageSettingsScreenModel(authPreferences, appPreferences, analytics);
  }
}
