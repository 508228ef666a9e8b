/*
 * Builds a LoadingPresenter from an injected LayoutInflater and FullscreenManager plus the
 * caller's item. Both providers are checked for null once when the factory is constructed. Each
 * create() call then takes fresh values from them and checks those too.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.loading;

import android.view.LayoutInflater;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItem;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates one LoadingPresenter per item; the item may be null while its metadata is unknown.
 */
public final class LoadingPresenterFactory {
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<FullscreenManager> fullscreenManagerProvider;

  @Inject
  public LoadingPresenterFactory(Provider<LayoutInflater> layoutInflaterProvider, Provider<FullscreenManager> fullscreenManagerProvider) {
    this.layoutInflaterProvider = checkNotNull(layoutInflaterProvider, 1, 2);
    this.fullscreenManagerProvider = checkNotNull(fullscreenManagerProvider, 2, 2);
  }

  public LoadingPresenter create(MediaViewerItem mediaViewerItem) {
    // Only the two provider values are checked; the item is passed through as it is, even null.
    // The message counts three arguments, so a null FullscreenManager reads "Argument 2 of 3".
    return new LoadingPresenter(checkNotNull(layoutInflaterProvider.get(), 1, 3), checkNotNull(fullscreenManagerProvider.get(), 2, 3), mediaViewerItem);
  }

  private static <T> T checkNotNull(T reference, int argumentIndex, int parametersCount) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument " + argumentIndex + " of " + parametersCount);
    }
    return reference;
  }
}
