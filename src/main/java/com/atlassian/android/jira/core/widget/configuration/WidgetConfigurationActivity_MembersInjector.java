package com.atlassian.android.jira.core.widget.configuration;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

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
public final class WidgetConfigurationActivity_MembersInjector implements MembersInjector<WidgetConfigurationActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private WidgetConfigurationActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(WidgetConfigurationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<WidgetConfigurationActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WidgetConfigurationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @InjectedFieldSignature("com.atlassian.android.jira.core.widget.configuration.WidgetConfigurationActivity.viewModelFactory")
  public static void injectViewModelFactory(WidgetConfigurationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
