package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain;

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
public final class LinkedAlertTransformer_Factory implements Factory<LinkedAlertTransformer> {
  @Override
  public LinkedAlertTransformer get() {
    return newInstance();
  }

  public static LinkedAlertTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LinkedAlertTransformer newInstance() {
    return new LinkedAlertTransformer();
  }

  private static final class InstanceHolder {
    static final LinkedAlertTransformer_Factory INSTANCE = new LinkedAlertTransformer_Factory();
  }
}
