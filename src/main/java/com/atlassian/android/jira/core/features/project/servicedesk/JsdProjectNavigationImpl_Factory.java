package com.atlassian.android.jira.core.features.project.servicedesk;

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
public final class JsdProjectNavigationImpl_Factory implements Factory<JsdProjectNavigationImpl> {
  @Override
  public JsdProjectNavigationImpl get() {
    return newInstance();
  }

  public static JsdProjectNavigationImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JsdProjectNavigationImpl newInstance() {
    return new JsdProjectNavigationImpl();
  }

  private static final class InstanceHolder {
    static final JsdProjectNavigationImpl_Factory INSTANCE = new JsdProjectNavigationImpl_Factory();
  }
}
