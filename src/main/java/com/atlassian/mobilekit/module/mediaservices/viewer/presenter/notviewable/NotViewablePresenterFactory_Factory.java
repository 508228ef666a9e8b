/*
 * Dagger factory that produces NotViewablePresenterFactory instances from five providers:
 * LayoutInflater, FileDownloader, FullscreenManager, MediaViewerEvents and FileSharer. get
 * forwards the stored providers, unresolved, to newInstance, and newInstance calls the
 * NotViewablePresenterFactory constructor, which rejects any null provider. create is the static
 * entry point that wraps the providers in a new instance of this class. No value is cached, so
 * each get call yields a distinct NotViewablePresenterFactory.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.notviewable;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.FileSharer;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotViewablePresenterFactory_Factory implements Factory<NotViewablePresenterFactory> {
    private final Provider<FileDownloader> fileDownloaderProvider;
    private final Provider<FileSharer> fileSharerProvider;
    private final Provider<FullscreenManager> fullscreenManagerProvider;
    private final Provider<LayoutInflater> layoutInflaterProvider;
    private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

    /**
     * Stores the providers without null checks, so a null one surfaces only when get hands it to
     * NotViewablePresenterFactory. The parameter order here differs from the field declaration
     * order.
     */
    public NotViewablePresenterFactory_Factory(Provider<LayoutInflater> provider, Provider<FileDownloader> provider2, Provider<FullscreenManager> provider3, Provider<MediaViewerEvents> provider4, Provider<FileSharer> provider5) {
        this.layoutInflaterProvider = provider;
        this.fileDownloaderProvider = provider2;
        this.fullscreenManagerProvider = provider3;
        this.mediaViewerEventsProvider = provider4;
        this.fileSharerProvider = provider5;
    }

    @Override // javax.inject.Provider
    public NotViewablePresenterFactory get() {
        return newInstance(this.layoutInflaterProvider, this.fileDownloaderProvider, this.fullscreenManagerProvider, this.mediaViewerEventsProvider, this.fileSharerProvider);
    }

    public static NotViewablePresenterFactory_Factory create(Provider<LayoutInflater> provider, Provider<FileDownloader> provider2, Provider<FullscreenManager> provider3, Provider<MediaViewerEvents> provider4, Provider<FileSharer> provider5) {
        return new NotViewablePresenterFactory_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * newInstance passes its arguments by position, so their order has to match the
     * NotViewablePresenterFactory constructor: inflater, downloader, fullscreen manager, events,
     * sharer.
     */
    public static NotViewablePresenterFactory newInstance(Provider<LayoutInflater> provider, Provider<FileDownloader> provider2, Provider<FullscreenManager> provider3, Provider<MediaViewerEvents> provider4, Provider<FileSharer> provider5) {
        return new NotViewablePresenterFactory(provider, provider2, provider3, provider4, provider5);
    }
}
