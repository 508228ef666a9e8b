package com.atlassian.android.jira.core.features.profile.avatar;

import android.content.Context;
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
public final class DefaultImageConverter_Factory implements Factory<DefaultImageConverter> {
  private final Provider<Context> contextProvider;

  private DefaultImageConverter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultImageConverter get() {
    return newInstance(contextProvider.get());
  }

  public static DefaultImageConverter_Factory create(Provider<Context> contextProvider) {
    return new DefaultImageConverter_Factory(contextProvider);
  }

  public static DefaultImageConverter newInstance(Context context) {
    return new DefaultImageConverter(context);
  }
}
