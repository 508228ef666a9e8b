package com.atlassian.jira.jwm.theme.backgroundview;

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
public final class DefaultJwmLoader_Factory implements Factory<DefaultJwmLoader> {
  @Override
  public DefaultJwmLoader get() {
    return newInstance();
  }

  public static DefaultJwmLoader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultJwmLoader newInstance() {
    return new DefaultJwmLoader();
  }

  private static final class InstanceHolder {
    static final DefaultJwmLoader_Factory INSTANCE = new DefaultJwmLoader_Factory();
  }
}
