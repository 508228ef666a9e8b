package com.atlassian.jira.feature.issue.activity.filter;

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
public final class ActivityFilterBottomSheetDialogFragment_Factory implements Factory<ActivityFilterBottomSheetDialogFragment> {
  @Override
  public ActivityFilterBottomSheetDialogFragment get() {
    return newInstance();
  }

  public static ActivityFilterBottomSheetDialogFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityFilterBottomSheetDialogFragment newInstance() {
    return new ActivityFilterBottomSheetDialogFragment();
  }

  private static final class InstanceHolder {
    static final ActivityFilterBottomSheetDialogFragment_Factory INSTANCE = new ActivityFilterBottomSheetDialogFragment_Factory();
  }
}
