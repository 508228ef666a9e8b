/*
 * Wires the media viewer's object graph in two tiers. The outer component is built from a
 * MediaViewerModule and holds shared services: analytics events, fullscreen state, the Retrofit
 * creator, and the metadata, image and binary caches. The inner component is built per activity
 * from a MediaViewerActivityModule and holds loaders, downloaders and presenter factories. Callers
 * go builder(), mediaViewerModule(...), build(), then newMediaViewerActivityComponent(),
 * mediaViewerActivityModule(...), build(), and finally inject(...) on the activity and its
 * fragments. The inner tier reads outer providers through its mediaViewerComponentImpl field, so
 * outer singletons are shared by every activity component made from the same outer instance.
 * DoubleCheck-wrapped bindings are made once per component instance, and the rest are rebuilt on
 * each request.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.dagger;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.datakit.filestore.FileStoreFactory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthenticator;
import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryCache;
import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryCache_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.binary.BinaryService_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageCache;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageCache_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.image.ImageService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataCache;
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataCache_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.items.MetadataService;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.LoggingInterceptorCreator_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.MediaInterceptor_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.RetrofitCreator_Factory;
import com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress.ProgressSupport_Factory;
import com.atlassian.mobilekit.module.mediaservices.common.util.NotificationUtils;
import com.atlassian.mobilekit.module.mediaservices.common.util.NotificationUtils_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.LoadingHelperFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaPagerAdapter;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerActivity_MembersInjector;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerFragment;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerFragment_MembersInjector;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItemsProvider;
import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerItemsProvider_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.api.FileLocators;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.AuthenticatedUriBuilder_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.Connectivity;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.Connectivity_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.DownloadStatusBroadcastReceiver;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.DownloadStatusBroadcastReceiver_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.PublicDownloaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.PublicDownloaderFactory_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.MetadataLoaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.MetadataLoaderFactory_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.PreviewDownloaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview.PreviewDownloaderFactory_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.FileSharer;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.FileSharer_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.ShareActivityStarter;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.ShareActivityStarter_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.ShareDownloaderFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.ShareDownloaderFactory_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaViewRenderer;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.AnalyticsEventListenerFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.AnalyticsEventListenerFactory_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.AudioVideoPresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.ExecuteOnceOnReady;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.ExecuteOnceOnReady_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.ExoPlayerCreator;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.ExoPlayerCreator_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.ExoPlayerFullscreenHelper;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.audiovideo.ExoPlayerFullscreenHelper_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.code.CodePresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document.DocumentPresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImageConstraintTransformation;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImageConstraintTransformation_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImageLoader;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImageLoader_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImagePresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image.ImageSizeConstrainer_Factory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.loading.LoadingPresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.notviewable.NotViewablePresenterFactory;
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers;
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Raw and unchecked provider types and Kotlin-internal names such as the $viewer_release members
 * are used throughout, so these warnings are silenced for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMediaViewerComponent {
  // Never instantiated; builder() is the only way in.
  private DaggerMediaViewerComponent() {
  }

  // Returns a fresh builder on each call; builders share nothing until build() creates a
  // component.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until mediaViewerModule(...) is called, and build() refuses to proceed while it
     * is null.
     */
    private MediaViewerModule mediaViewerModule;

    private Builder() {
    }

    /**
     * Null is rejected with the NullPointerException from checkNotNull. A second call replaces the
     * earlier module.
     */
    public Builder mediaViewerModule(MediaViewerModule mediaViewerModule) {
      this.mediaViewerModule = Preconditions.checkNotNull(mediaViewerModule);
      return this;
    }

    /**
     * Throws IllegalStateException if no module was supplied. Each call makes a new component with
     * its own cached singletons, even when called twice on the same builder.
     */
    public MediaViewerComponent build() {
      Preconditions.checkBuilderRequirement(mediaViewerModule, MediaViewerModule.class);
      return new MediaViewerComponentImpl(mediaViewerModule);
    }
  }

  // Holds the outer tier's providers. Every field is assigned once in initialize and afterwards
  // only read, both here and by the activity subcomponent.
  private static final class MediaViewerComponentImpl implements MediaViewerComponent {
    /**
     * Self reference handed to each activity-component builder, so the inner tier can reach this
     * component's provider fields.
     */
    private final MediaViewerComponentImpl mediaViewerComponentImpl = this;

    private Provider<AtlassianAnonymousTracking> atlassianAnonymousTracking$viewer_releaseProvider;

    /**
     * Cached once per outer component, so the activity and fragments injected through it share one
     * FullscreenManager.
     */
    private Provider<FullscreenManager> fullscreenManagerProvider;

    private Provider<MediaViewerEvents> mediaViewerEventsProvider;

    private Provider<MediaInterceptor> mediaInterceptorProvider;

    private Provider<MediaAuthenticator> mediaAuthenticator$viewer_releaseProvider;

    private Provider<RetrofitCreator> retrofitCreatorProvider;

    /**
     * Outer-tier context from MediaViewerModule, used only for the three caches. The activity
     * component binds its own context separately.
     */
    private Provider<Context> context$viewer_releaseProvider;

    private Provider<FileStoreFactory> provideFileStoreFactory$viewer_releaseProvider;

    private Provider<MetadataCache> metadataCacheProvider;

    private Provider<MetadataService> metadataService$viewer_releaseProvider;

    /**
     * Read in the activity tier by MetadataLoaderFactory.
     */
    private Provider<Boolean> codePresenterEnabled$viewer_releaseProvider;

    private Provider<ImageCache> imageCacheProvider;

    private Provider<ImageService> imageService$viewer_releaseProvider;

    private Provider<BinaryCache> binaryCacheProvider;

    private Provider<ExecuteOnceOnReady> executeOnceOnReadyProvider;

    /**
     * All wiring finishes in initialize before the component is returned, so no provider field is
     * null once build() completes.
     */
    private MediaViewerComponentImpl(MediaViewerModule mediaViewerModuleParam) {

      initialize(mediaViewerModuleParam);

    }

    /**
     * Order matters because each factory receives the provider fields it depends on at creation
     * time. Moving the mediaViewerEventsProvider line above the tracking line, for example, would
     * hand a null provider to its factory. Module-backed providers are left uncached, so each get
     * goes back to the module factory. DoubleCheck-wrapped ones build their value on the first get
     * and reuse it afterwards.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MediaViewerModule mediaViewerModuleParam) {
      this.atlassianAnonymousTracking$viewer_releaseProvider = MediaViewerModule_AtlassianAnonymousTracking$viewer_releaseFactory.create(mediaViewerModuleParam);
      // FullscreenManager needs no inputs and is cached, giving one instance per outer component.
      this.fullscreenManagerProvider = DoubleCheck.provider(FullscreenManager_Factory.create());
      this.mediaViewerEventsProvider = DoubleCheck.provider(MediaViewerEvents_Factory.create(atlassianAnonymousTracking$viewer_releaseProvider, fullscreenManagerProvider));
      this.mediaAuthenticator$viewer_releaseProvider = MediaViewerModule_MediaAuthenticator$viewer_releaseFactory.create(mediaViewerModuleParam);
      // Assigned only after the authenticator provider it takes. It is left uncached, unlike the
      // RetrofitCreator that consumes it.
      this.mediaInterceptorProvider = MediaInterceptor_Factory.create(atlassianAnonymousTracking$viewer_releaseProvider, mediaAuthenticator$viewer_releaseProvider);
      // One RetrofitCreator per outer component is shared by the metadata, image and binary
      // services. Progress and logging support come from factories with no arguments.
      this.retrofitCreatorProvider = DoubleCheck.provider(RetrofitCreator_Factory.create(mediaInterceptorProvider, ProgressSupport_Factory.create(), LoggingInterceptorCreator_Factory.create()));
      this.context$viewer_releaseProvider = MediaViewerModule_Context$viewer_releaseFactory.create(mediaViewerModuleParam);
      this.provideFileStoreFactory$viewer_releaseProvider = MediaViewerModule_ProvideFileStoreFactory$viewer_releaseFactory.create(mediaViewerModuleParam);
      // Each of the three caches takes the same context and file-store factory and is cached, so
      // metadata, image and binary data each keep one cache per outer component.
      this.metadataCacheProvider = DoubleCheck.provider(MetadataCache_Factory.create(context$viewer_releaseProvider, provideFileStoreFactory$viewer_releaseProvider));
      // The metadata and image services are built through the module from the shared
      // RetrofitCreator and their own cache. They are not cached themselves here.
      this.metadataService$viewer_releaseProvider = MediaViewerModule_MetadataService$viewer_releaseFactory.create(mediaViewerModuleParam, retrofitCreatorProvider, metadataCacheProvider);
      this.codePresenterEnabled$viewer_releaseProvider = MediaViewerModule_CodePresenterEnabled$viewer_releaseFactory.create(mediaViewerModuleParam);
      this.imageCacheProvider = DoubleCheck.provider(ImageCache_Factory.create(context$viewer_releaseProvider, provideFileStoreFactory$viewer_releaseProvider));
      this.imageService$viewer_releaseProvider = MediaViewerModule_ImageService$viewer_releaseFactory.create(mediaViewerModuleParam, retrofitCreatorProvider, imageCacheProvider);
      this.binaryCacheProvider = DoubleCheck.provider(BinaryCache_Factory.create(context$viewer_releaseProvider, provideFileStoreFactory$viewer_releaseProvider));
      // Cached once and shared with the AudioVideoPresenterFactory of every activity component.
      this.executeOnceOnReadyProvider = DoubleCheck.provider(ExecuteOnceOnReady_Factory.create());
    }

    /**
     * Returns a new builder on every call. Each activity therefore gets its own inner component
     * and its own cached loaders, while outer singletons stay shared.
     */
    @Override
    public MediaViewerActivityComponent.Builder newMediaViewerActivityComponent() {
      return new MediaViewerActivityComponentBuilder(mediaViewerComponentImpl);
    }

    private static final class MediaViewerActivityComponentBuilder implements MediaViewerActivityComponent.Builder {
      private final MediaViewerComponentImpl mediaViewerComponentImpl;

      /**
       * Required; build() throws IllegalStateException while it is unset.
       */
      private MediaViewerActivityModule mediaViewerActivityModule;

      private MediaViewerActivityComponentBuilder(MediaViewerComponentImpl mediaViewerComponentImpl) {
        this.mediaViewerComponentImpl = mediaViewerComponentImpl;
      }

      /**
       * Null is rejected with NullPointerException, and a later call replaces the module.
       */
      @Override
      public MediaViewerActivityComponentBuilder mediaViewerActivityModule(
          MediaViewerActivityModule mediaViewerActivityModule) {
        this.mediaViewerActivityModule = Preconditions.checkNotNull(mediaViewerActivityModule);
        return this;
      }

      /**
       * Each call creates a separate inner component, even from the same builder.
       */
      @Override
      public MediaViewerActivityComponent build() {
        Preconditions.checkBuilderRequirement(mediaViewerActivityModule, MediaViewerActivityModule.class);
        return new MediaViewerActivityComponentImpl(mediaViewerComponentImpl, mediaViewerActivityModule);
      }
    }

    /**
     * Per-activity tier. DoubleCheck-wrapped bindings here live as long as this component
     * instance, and outer bindings are read through mediaViewerComponentImpl.
     */
    private static final class MediaViewerActivityComponentImpl implements MediaViewerActivityComponent {
      private final MediaViewerActivityComponentImpl mediaViewerActivityComponentImpl = this;

      private final MediaViewerComponentImpl mediaViewerComponentImpl;

      private Provider<FragmentManager> fragmentManager$viewer_releaseProvider;

      private Provider<FileLocators> fileLocators$viewer_releaseProvider;

      /**
       * Shadows the outer context field by name. Inside this class the bare name means the
       * activity module's context, which is what loaders, connectivity, ExoPlayer, image loading
       * and sharing receive.
       */
      private Provider<Context> context$viewer_releaseProvider;

      private Provider<DownloadStatusBroadcastReceiver> downloadStatusBroadcastReceiverProvider;

      private Provider<MetadataLoaderFactory> metadataLoaderFactoryProvider;

      private Provider<BinaryService> binaryServiceProvider;

      private Provider<PreviewDownloaderFactory> previewDownloaderFactoryProvider;

      private Provider<AuthenticatedUriBuilder> authenticatedUriBuilderProvider;

      private Provider<PublicDownloaderFactory> publicDownloaderFactoryProvider;

      private Provider<ShareDownloaderFactory> shareDownloaderFactoryProvider;

      /**
       * Cached per activity component, so the items provider, downloaders, sharers and loading
       * helpers of one activity all use the same loader.
       */
      private Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider;

      private Provider<MediaViewerActivity> mediaViewerActivity$viewer_releaseProvider;

      private Provider<FileDownloader> fileDownloaderProvider;

      private Provider<Connectivity> connectivityProvider;

      private Provider<MediaViewerItemsProvider> mediaViewerItemsProvider;

      private Provider<LayoutInflater> layoutInflater$viewer_releaseProvider;

      private Provider<ExoPlayerFullscreenHelper> exoPlayerFullscreenHelperProvider;

      private Provider<AnalyticsEventListenerFactory> analyticsEventListenerFactoryProvider;

      private Provider<ExoPlayerCreator> exoPlayerCreatorProvider;

      private Provider<ImageConstraintTransformation> imageConstraintTransformationProvider;

      private Provider<ImageLoader> imageLoaderProvider;

      private Provider<FileSharer> fileSharerProvider;

      /**
       * The outer reference must be stored before initialize runs, because initialize reads its
       * provider fields.
       */
      private MediaViewerActivityComponentImpl(MediaViewerComponentImpl mediaViewerComponentImpl,
          MediaViewerActivityModule mediaViewerActivityModuleParam) {
        this.mediaViewerComponentImpl = mediaViewerComponentImpl;


        initialize(mediaViewerActivityModuleParam);

      }

      /**
       * Follows the same ordering rule as the outer initialize. The activity-module bindings and
       * context come first because later factories take them as arguments.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final MediaViewerActivityModule mediaViewerActivityModuleParam) {
        this.fragmentManager$viewer_releaseProvider = DoubleCheck.provider(MediaViewerActivityModule_FragmentManager$viewer_releaseFactory.create(mediaViewerActivityModuleParam));
        this.fileLocators$viewer_releaseProvider = DoubleCheck.provider(MediaViewerActivityModule_FileLocators$viewer_releaseFactory.create(mediaViewerActivityModuleParam));
        this.context$viewer_releaseProvider = DoubleCheck.provider(MediaViewerActivityModule_Context$viewer_releaseFactory.create(mediaViewerActivityModuleParam));
        // One broadcast receiver per activity component, shared by the activity injection and the
        // public downloader factory.
        this.downloadStatusBroadcastReceiverProvider = DoubleCheck.provider(DownloadStatusBroadcastReceiver_Factory.create(context$viewer_releaseProvider, mediaViewerComponentImpl.mediaViewerEventsProvider));
        // Not cached: each request makes a new MetadataLoaderFactory from the outer metadata
        // service and the code-presenter flag.
        this.metadataLoaderFactoryProvider = MetadataLoaderFactory_Factory.create(mediaViewerComponentImpl.metadataService$viewer_releaseProvider, mediaViewerComponentImpl.codePresenterEnabled$viewer_releaseProvider);
        // Combines the activity context with the outer Retrofit creator and binary cache, and is
        // rebuilt per request. Both the preview and share downloader factories receive this
        // provider.
        this.binaryServiceProvider = BinaryService_Factory.create(context$viewer_releaseProvider, mediaViewerComponentImpl.retrofitCreatorProvider, mediaViewerComponentImpl.binaryCacheProvider);
        this.previewDownloaderFactoryProvider = PreviewDownloaderFactory_Factory.create(mediaViewerComponentImpl.imageService$viewer_releaseProvider, binaryServiceProvider);
        // Wraps the outer authenticator. It is shared as a provider by the public downloader
        // factory and the audio/video presenter factory.
        this.authenticatedUriBuilderProvider = AuthenticatedUriBuilder_Factory.create(mediaViewerComponentImpl.mediaAuthenticator$viewer_releaseProvider);
        this.publicDownloaderFactoryProvider = PublicDownloaderFactory_Factory.create(context$viewer_releaseProvider, authenticatedUriBuilderProvider, mediaViewerComponentImpl.mediaViewerEventsProvider, downloadStatusBroadcastReceiverProvider);
        this.shareDownloaderFactoryProvider = ShareDownloaderFactory_Factory.create(binaryServiceProvider);
        // Cached, and collects the metadata, preview, public and share factories, so it must come
        // after all four are assigned.
        this.mediaViewerItemLoaderProvider = DoubleCheck.provider(MediaViewerItemLoader_Factory.create(metadataLoaderFactoryProvider, previewDownloaderFactoryProvider, publicDownloaderFactoryProvider, shareDownloaderFactoryProvider));
        this.mediaViewerActivity$viewer_releaseProvider = DoubleCheck.provider(MediaViewerActivityModule_MediaViewerActivity$viewer_releaseFactory.create(mediaViewerActivityModuleParam));
        // Uncached and used only by NotViewablePresenterFactory; fileDownloader() builds the
        // fragment's own instance directly.
        this.fileDownloaderProvider = FileDownloader_Factory.create(mediaViewerActivity$viewer_releaseProvider, mediaViewerItemLoaderProvider);
        this.connectivityProvider = Connectivity_Factory.create(context$viewer_releaseProvider);
        // Cached, so the items list derived from the file locators is one per activity component.
        this.mediaViewerItemsProvider = DoubleCheck.provider(MediaViewerItemsProvider_Factory.create(fileLocators$viewer_releaseProvider, mediaViewerItemLoaderProvider));
        this.layoutInflater$viewer_releaseProvider = DoubleCheck.provider(MediaViewerActivityModule_LayoutInflater$viewer_releaseFactory.create(mediaViewerActivityModuleParam));
        this.exoPlayerFullscreenHelperProvider = ExoPlayerFullscreenHelper_Factory.create(context$viewer_releaseProvider, mediaViewerComponentImpl.fullscreenManagerProvider);
        this.analyticsEventListenerFactoryProvider = AnalyticsEventListenerFactory_Factory.create(mediaViewerComponentImpl.mediaViewerEventsProvider);
        this.exoPlayerCreatorProvider = ExoPlayerCreator_Factory.create(context$viewer_releaseProvider);
        // Neither the transformation nor the ImageLoader built on it is cached, so each request
        // yields new ones. The size constrainer comes from a factory with no inputs.
        this.imageConstraintTransformationProvider = ImageConstraintTransformation_Factory.create(ImageSizeConstrainer_Factory.create());
        this.imageLoaderProvider = ImageLoader_Factory.create(context$viewer_releaseProvider, imageConstraintTransformationProvider);
        // Used by NotViewablePresenterFactory, whereas fileSharer() builds the fragment's own
        // instance with directly constructed helpers.
        this.fileSharerProvider = FileSharer_Factory.create(context$viewer_releaseProvider, mediaViewerItemLoaderProvider, NotificationUtils_Factory.create(), ShareActivityStarter_Factory.create(), CoroutineDispatchers_Factory.create());
      }

      /**
       * Can be called only after build(). The activity receives the shared events and fullscreen
       * manager, this component's receiver, and a newly built pager adapter.
       */
      @Override
      public void inject(MediaViewerActivity mediaViewerActivity) {
        injectMediaViewerActivity(mediaViewerActivity);
      }

      /**
       * Each injected fragment gets its own new FileSharer, FileDownloader, LoadingHelperFactory
       * and MediaViewRenderer. It shares the same FullscreenManager and MediaViewerEvents as the
       * activity.
       */
      @Override
      public void inject(MediaViewerFragment mediaViewerFragment) {
        injectMediaViewerFragment(mediaViewerFragment);
      }

      /**
       * Fields are set through the static members-injector methods in a fixed order. The returned
       * instance is ignored by inject.
       */
      private MediaViewerActivity injectMediaViewerActivity(MediaViewerActivity instance) {
        MediaViewerActivity_MembersInjector.injectMediaViewerEvents(instance, mediaViewerComponentImpl.mediaViewerEventsProvider.get());
        MediaViewerActivity_MembersInjector.injectMediaPagerAdapter(instance, mediaPagerAdapter());
        MediaViewerActivity_MembersInjector.injectFullscreenManager(instance, mediaViewerComponentImpl.fullscreenManagerProvider.get());
        MediaViewerActivity_MembersInjector.injectDownloadStatusBroadcastReceiver(instance, downloadStatusBroadcastReceiverProvider.get());
        return instance;
      }

      private MediaViewerFragment injectMediaViewerFragment(MediaViewerFragment instance) {
        MediaViewerFragment_MembersInjector.injectFileSharer(instance, fileSharer());
        MediaViewerFragment_MembersInjector.injectFileDownloader(instance, fileDownloader());
        MediaViewerFragment_MembersInjector.injectLoadingHelperFactory(instance, loadingHelperFactory());
        MediaViewerFragment_MembersInjector.injectFullscreenManager(instance, mediaViewerComponentImpl.fullscreenManagerProvider.get());
        MediaViewerFragment_MembersInjector.injectMediaViewRenderer(instance, mediaViewRenderer());
        MediaViewerFragment_MembersInjector.injectMediaViewerEvents(instance, mediaViewerComponentImpl.mediaViewerEventsProvider.get());
        return instance;
      }

      /**
       * Makes a new adapter on each call from this component's cached fragment manager and file
       * locators, plus the outer events.
       */
      private MediaPagerAdapter mediaPagerAdapter() {
        return new MediaPagerAdapter(fragmentManager$viewer_releaseProvider.get(), fileLocators$viewer_releaseProvider.get(), mediaViewerComponentImpl.mediaViewerEventsProvider.get());
      }

      /**
       * The helpers are constructed directly, so each sharer gets fresh NotificationUtils,
       * ShareActivityStarter and CoroutineDispatchers instances. The loader is the cached one
       * shared per activity.
       */
      private FileSharer fileSharer() {
        return new FileSharer(context$viewer_releaseProvider.get(), mediaViewerItemLoaderProvider.get(), new NotificationUtils(), new ShareActivityStarter(), new CoroutineDispatchers());
      }

      private FileDownloader fileDownloader() {
        return new FileDownloader(mediaViewerActivity$viewer_releaseProvider.get(), mediaViewerItemLoaderProvider.get());
      }

      /**
       * Receives providers rather than values, so connectivity, events, loader and items are
       * fetched only when the factory calls get. CoroutineDispatchers comes through an uncached
       * factory.
       */
      private LoadingHelperFactory loadingHelperFactory() {
        return new LoadingHelperFactory(CoroutineDispatchers_Factory.create(), connectivityProvider, mediaViewerComponentImpl.mediaViewerEventsProvider, mediaViewerItemLoaderProvider, mediaViewerItemsProvider);
      }

      /**
       * Every dependency arrives as a provider. ExecuteOnceOnReady comes from the outer tier and
       * is therefore shared across activity components.
       */
      private AudioVideoPresenterFactory audioVideoPresenterFactory() {
        return new AudioVideoPresenterFactory(context$viewer_releaseProvider, layoutInflater$viewer_releaseProvider, exoPlayerFullscreenHelperProvider, analyticsEventListenerFactoryProvider, mediaViewerComponentImpl.executeOnceOnReadyProvider, exoPlayerCreatorProvider, authenticatedUriBuilderProvider);
      }

      /**
       * Makes a new factory per call, pairing this activity's inflater and uncached ImageLoader
       * provider with the outer fullscreen and event bindings.
       */
      private ImagePresenterFactory imagePresenterFactory() {
        return new ImagePresenterFactory(layoutInflater$viewer_releaseProvider, mediaViewerComponentImpl.fullscreenManagerProvider, imageLoaderProvider, mediaViewerComponentImpl.mediaViewerEventsProvider);
      }

      private DocumentPresenterFactory documentPresenterFactory() {
        return new DocumentPresenterFactory(layoutInflater$viewer_releaseProvider, mediaViewerComponentImpl.mediaViewerEventsProvider, mediaViewerComponentImpl.fullscreenManagerProvider);
      }

      private CodePresenterFactory codePresenterFactory() {
        return new CodePresenterFactory(mediaViewerComponentImpl.mediaViewerEventsProvider, layoutInflater$viewer_releaseProvider, mediaViewerComponentImpl.fullscreenManagerProvider);
      }

      private LoadingPresenterFactory loadingPresenterFactory() {
        return new LoadingPresenterFactory(layoutInflater$viewer_releaseProvider, mediaViewerComponentImpl.fullscreenManagerProvider);
      }

      /**
       * The only presenter factory here that is given the downloader and sharer providers, both
       * uncached.
       */
      private NotViewablePresenterFactory notViewablePresenterFactory() {
        return new NotViewablePresenterFactory(layoutInflater$viewer_releaseProvider, fileDownloaderProvider, mediaViewerComponentImpl.fullscreenManagerProvider, mediaViewerComponentImpl.mediaViewerEventsProvider, fileSharerProvider);
      }

      /**
       * Builds all six presenter factories anew on each call, so every injected fragment gets its
       * own renderer and its own set of factories.
       */
      private MediaViewRenderer mediaViewRenderer() {
        return new MediaViewRenderer(new CoroutineDispatchers(), audioVideoPresenterFactory(), imagePresenterFactory(), documentPresenterFactory(), codePresenterFactory(), loadingPresenterFactory(), notViewablePresenterFactory());
      }
    }
  }
}
