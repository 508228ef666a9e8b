/*
 * Builds MediaViewRenderer objects from CoroutineDispatchers and six presenter factories:
 * audio/video, image, document, code, loading and not-viewable. create stores the seven providers,
 * and get resolves each once per call and passes the values to newInstance, which calls the
 * MediaViewRenderer constructor. The renderer thus receives presenter factory objects rather than
 * providers. Any later, per-item creation happens inside those factories, not here.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter;

import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.AudioVideoPresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.code.CodePresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document.DocumentPresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImagePresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.loading.LoadingPresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.notviewable.NotViewablePresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get returns a new MediaViewRenderer, but every renderer built by one instance of this class
 * draws from the same seven provider fields.
 */
public final class MediaViewRenderer_Factory implements Factory<MediaViewRenderer> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Each presenter factory provider matches one MediaViewRenderer constructor argument and is
   * passed in the same position in get and newInstance.
   */
  private final Provider<AudioVideoPresenterFactory> audioVideoPresenterFactoryProvider;

  private final Provider<ImagePresenterFactory> imagePresenterFactoryProvider;

  private final Provider<DocumentPresenterFactory> documentPresenterFactoryProvider;

  private final Provider<CodePresenterFactory> codePresenterFactoryProvider;

  private final Provider<LoadingPresenterFactory> loadingPresenterFactoryProvider;

  private final Provider<NotViewablePresenterFactory> notViewablePresenterFactoryProvider;

  public MediaViewRenderer_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<AudioVideoPresenterFactory> audioVideoPresenterFactoryProvider,
      Provider<ImagePresenterFactory> imagePresenterFactoryProvider,
      Provider<DocumentPresenterFactory> documentPresenterFactoryProvider,
      Provider<CodePresenterFactory> codePresenterFactoryProvider,
      Provider<LoadingPresenterFactory> loadingPresenterFactoryProvider,
      Provider<NotViewablePresenterFactory> notViewablePresenterFactoryProvider) {
    // Stored as given, with no null checks and no calls, so a missing or null provider shows up
    // only when get runs.
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.audioVideoPresenterFactoryProvider = audioVideoPresenterFactoryProvider;
    this.imagePresenterFactoryProvider = imagePresenterFactoryProvider;
    this.documentPresenterFactoryProvider = documentPresenterFactoryProvider;
    this.codePresenterFactoryProvider = codePresenterFactoryProvider;
    this.loadingPresenterFactoryProvider = loadingPresenterFactoryProvider;
    this.notViewablePresenterFactoryProvider = notViewablePresenterFactoryProvider;
  }

  @Override
  public MediaViewRenderer get() {
    // Java evaluates these seven get calls left to right. If one provider throws, the values
    // already produced by the providers before it are discarded and no renderer is built.
    return newInstance(coroutineDispatchersProvider.get(), audioVideoPresenterFactoryProvider.get(), imagePresenterFactoryProvider.get(), documentPresenterFactoryProvider.get(), codePresenterFactoryProvider.get(), loadingPresenterFactoryProvider.get(), notViewablePresenterFactoryProvider.get());
  }

  /**
   * Only wraps the providers and resolves nothing, so it can be called while wiring without
   * creating any presenter factory.
   */
  public static MediaViewRenderer_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<AudioVideoPresenterFactory> audioVideoPresenterFactoryProvider,
      Provider<ImagePresenterFactory> imagePresenterFactoryProvider,
      Provider<DocumentPresenterFactory> documentPresenterFactoryProvider,
      Provider<CodePresenterFactory> codePresenterFactoryProvider,
      Provider<LoadingPresenterFactory> loadingPresenterFactoryProvider,
      Provider<NotViewablePresenterFactory> notViewablePresenterFactoryProvider) {
    return new MediaViewRenderer_Factory(coroutineDispatchersProvider, audioVideoPresenterFactoryProvider, imagePresenterFactoryProvider, documentPresenterFactoryProvider, codePresenterFactoryProvider, loadingPresenterFactoryProvider, notViewablePresenterFactoryProvider);
  }

  /**
   * Takes already resolved dependencies, so code holding its own presenter factories can build a
   * MediaViewRenderer without providers; argument order matches the constructor call below.
   */
  public static MediaViewRenderer newInstance(CoroutineDispatchers coroutineDispatchers,
      AudioVideoPresenterFactory audioVideoPresenterFactory,
      ImagePresenterFactory imagePresenterFactory,
      DocumentPresenterFactory documentPresenterFactory,
      CodePresenterFactory codePresenterFactory, LoadingPresenterFactory loadingPresenterFactory,
      NotViewablePresenterFactory notViewablePresenterFactory) {
    return new MediaViewRenderer(coroutineDispatchers, audioVideoPresenterFactory, imagePresenterFactory, documentPresenterFactory, codePresenterFactory, loadingPresenterFactory, notViewablePresenterFactory);
  }
}
