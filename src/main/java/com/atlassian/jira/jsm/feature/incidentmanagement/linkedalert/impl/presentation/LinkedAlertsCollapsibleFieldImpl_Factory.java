package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.impl.presentation;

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
public final class LinkedAlertsCollapsibleFieldImpl_Factory implements Factory<LinkedAlertsCollapsibleFieldImpl> {
  @Override
  public LinkedAlertsCollapsibleFieldImpl get() {
    return newInstance();
  }

  public static LinkedAlertsCollapsibleFieldImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkedAlertsCollapsibleFieldImpl newInstance() {
    return new LinkedAlertsCollapsibleFieldImpl();
  }

  private static final class InstanceHolder {
    static final LinkedAlertsCollapsibleFieldImpl_Factory INSTANCE = new LinkedAlertsCollapsibleFieldImpl_Factory();
  }
}
