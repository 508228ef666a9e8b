package com.atlassian.android.jira.core.features.issue.media.data;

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
public final class MediaStoreRepository_Factory implements Factory<MediaStoreRepository> {
  private final Provider<MediaStore> mediaStoreProvider;

  private MediaStoreRepository_Factory(Provider<MediaStore> mediaStoreProvider) {
    this.mediaStoreProvider = mediaStoreProvider;
  }

  @Override
  public MediaStoreRepository get() {
    return newInstance(mediaStoreProvider.get());
  }

  public static MediaStoreRepository_Factory create(Provider<MediaStore> mediaStoreProvider) {
    return new MediaStoreRepository_Factory(mediaStoreProvider);
  }

  public static MediaStoreRepository newInstance(MediaStore mediaStore) {
    return new MediaStoreRepository(mediaStore);
  }
}
