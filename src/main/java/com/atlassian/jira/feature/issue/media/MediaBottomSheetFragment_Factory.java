package com.atlassian.jira.feature.issue.media;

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
public final class MediaBottomSheetFragment_Factory implements Factory<MediaBottomSheetFragment> {
  @Override
  public MediaBottomSheetFragment get() {
    return newInstance();
  }

  public static MediaBottomSheetFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaBottomSheetFragment newInstance() {
    return new MediaBottomSheetFragment();
  }

  private static final class InstanceHolder {
    static final MediaBottomSheetFragment_Factory INSTANCE = new MediaBottomSheetFragment_Factory();
  }
}
