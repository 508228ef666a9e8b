package com.atlassian.jira.jsm.ops.notification.impl.settings.sounds;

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
public final class OpsOverrideDNDPrefsUseCaseImpl_Factory implements Factory<OpsOverrideDNDPrefsUseCaseImpl> {
  @Override
  public OpsOverrideDNDPrefsUseCaseImpl get() {
    return newInstance();
  }

  public static OpsOverrideDNDPrefsUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpsOverrideDNDPrefsUseCaseImpl newInstance() {
    return new OpsOverrideDNDPrefsUseCaseImpl();
  }

  private static final class InstanceHolder {
    static final OpsOverrideDNDPrefsUseCaseImpl_Factory INSTANCE = new OpsOverrideDNDPrefsUseCaseImpl_Factory();
  }
}
