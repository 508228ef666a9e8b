/*
 * Builds MediaAttachmentDisplay objects for Dagger from a single MediaViewFactory dependency. The
 * factory keeps only the Provider. Each get() call asks it for a MediaViewFactory at that moment
 * and passes that value to the constructor, so whether displays share one MediaViewFactory depends
 * on how the provider is bound.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation;

import com.atlassian.android.jira.core.features.issue.media.MediaViewFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaAttachmentDisplay_Factory implements Factory<MediaAttachmentDisplay> {
  private final Provider<MediaViewFactory> mediaViewFactoryProvider;

  public MediaAttachmentDisplay_Factory(Provider<MediaViewFactory> mediaViewFactoryProvider) {
    this.mediaViewFactoryProvider = mediaViewFactoryProvider;
  }

  @Override
  public MediaAttachmentDisplay get() {
    return newInstance(mediaViewFactoryProvider.get());
  }

  public static MediaAttachmentDisplay_Factory create(
      Provider<MediaViewFactory> mediaViewFactoryProvider) {
    // create() returns a new wrapper on each call, since each wrapper holds its own provider; the
    // dependency-free factories return a shared holder instance instead.
    return new MediaAttachmentDisplay_Factory(mediaViewFactoryProvider);
  }

  public static MediaAttachmentDisplay newInstance(MediaViewFactory mediaViewFactory) {
    return new MediaAttachmentDisplay(mediaViewFactory);
  }
}
