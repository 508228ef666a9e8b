package com.atlassian.jira.jwm.forms.impl;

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
public final class FormsTabUIProviderImpl_Factory implements Factory<FormsTabUIProviderImpl> {
  @Override
  public FormsTabUIProviderImpl get() {
    return newInstance();
  }

  public static FormsTabUIProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FormsTabUIProviderImpl newInstance() {
    return new FormsTabUIProviderImpl();
  }

  private static final class InstanceHolder {
    static final FormsTabUIProviderImpl_Factory INSTANCE = new FormsTabUIProviderImpl_Factory();
  }
}
