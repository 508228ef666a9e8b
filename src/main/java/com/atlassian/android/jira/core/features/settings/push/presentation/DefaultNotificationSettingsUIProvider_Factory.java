package com.atlassian.android.jira.core.features.settings.push.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class DefaultNotificationSettingsUIProvider_Factory implements Factory<DefaultNotificationSettingsUIProvider> {
  @Override
  public DefaultNotificationSettingsUIProvider get() {
    return newInstance();
  }

  public static DefaultNotificationSettingsUIProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultNotificationSettingsUIProvider newInstance() {
    return new DefaultNotificationSettingsUIProvider();
  }

  private static final class InstanceHolder {
    static final DefaultNotificationSettingsUIProvider_Factory INSTANCE = new DefaultNotificationSettingsUIProvider_Factory();
  }
}
