package com.atlassian.jira.jsm.ops.oncall.impl;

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
public final class OnCallOnboardingTourManagerImpl_Factory implements Factory<OnCallOnboardingTourManagerImpl> {
  @Override
  public OnCallOnboardingTourManagerImpl get() {
    return newInstance();
  }

  public static OnCallOnboardingTourManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnCallOnboardingTourManagerImpl newInstance() {
    return new OnCallOnboardingTourManagerImpl();
  }

  private static final class InstanceHolder {
    static final OnCallOnboardingTourManagerImpl_Factory INSTANCE = new OnCallOnboardingTourManagerImpl_Factory();
  }
}
