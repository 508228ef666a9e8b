package com.atlassian.android.jira.core.features.settings.language;

import com.atlassian.android.jira.core.features.settings.language.model.LanguageSettingsScreenModel;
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
public final class LanguageSettingsViewModel_Factory implements Factory<LanguageSettingsViewModel> {
  private final Provider<LanguageSettingsScreenModel> modelProvider;

  private LanguageSettingsViewModel_Factory(Provider<LanguageSettingsScreenModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LanguageSettingsViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static LanguageSettingsViewModel_Factory create(
      Provider<LanguageSettingsScreenModel> modelProvider) {
    return new LanguageSettingsViewModel_Factory(modelProvider);
  }

  public static LanguageSettingsViewModel newInstance(LanguageSettingsScreenModel model) {
    return new LanguageSettingsViewModel(model);
  }
}
