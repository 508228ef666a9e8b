/*
 * Supplies MediaPagerAdapter instances by resolving a FragmentManager, FileLocators and
 * MediaViewerEvents from three providers and passing them to the adapter's constructor.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import androidx.fragment.app.FragmentManager;

import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPagerAdapter_Factory implements Factory<MediaPagerAdapter> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<FileLocators> fileLocatorsProvider;

  private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

  public MediaPagerAdapter_Factory(Provider<FragmentManager> fragmentManagerProvider,
      Provider<FileLocators> fileLocatorsProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.fileLocatorsProvider = fileLocatorsProvider;
    this.mediaViewerEventsProvider = mediaViewerEventsProvider;
  }

  @Override
  public MediaPagerAdapter get() {
    // The providers are queried in constructor-argument order on every call, and each get builds a
    // fresh adapter from whatever they return. No null checks are made here, so null values reach
    // the constructor as they are.
    return newInstance(fragmentManagerProvider.get(), fileLocatorsProvider.get(), mediaViewerEventsProvider.get());
  }

  public static MediaPagerAdapter_Factory create(Provider<FragmentManager> fragmentManagerProvider,
      Provider<FileLocators> fileLocatorsProvider,
      Provider<MediaViewerEvents> mediaViewerEventsProvider) {
    return new MediaPagerAdapter_Factory(fragmentManagerProvider, fileLocatorsProvider, mediaViewerEventsProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build an adapter without going through
   * providers.
   */
  public static MediaPagerAdapter newInstance(FragmentManager fragmentManager,
      FileLocators fileLocators, MediaViewerEvents mediaViewerEvents) {
    return new MediaPagerAdapter(fragmentManager, fileLocators, mediaViewerEvents);
  }
}
