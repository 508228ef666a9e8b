/*
 * Builds NotViewablePresenter objects from injected dependencies plus per-call arguments. The
 * constructor stores five providers, and create resolves each one anew at call time and then adds
 * the caller's error and dismiss callback. Every value, whether stored or passed in, goes through
 * checkNotNull, which throws NullPointerException naming the value's position. Providers are
 * numbered 1 to 5 of 5 at construction. At creation the resolved values are numbered 1 to 5 and
 * the two call arguments 6 and 7 of 7, in the order they are handed to the NotViewablePresenter
 * constructor.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.notviewable;

import android.view.LayoutInflater;

import com.atlassian.mobilekit.module.mediaservices.viewer.MediaViewerEvents;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.download.FileDownloader;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.FileSharer;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.FullscreenManager;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotViewablePresenterFactory {
    private final Provider<FileDownloader> fileDownloaderProvider;
    private final Provider<FileSharer> fileSharerProvider;
    private final Provider<FullscreenManager> fullscreenManagerProvider;
    private final Provider<LayoutInflater> layoutInflaterProvider;
    private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

    /**
     * Fails fast if any provider is null, so a missing binding surfaces here rather than on the
     * first create call; for example a null fileSharerProvider reports "Argument 5 of 5".
     */
    public NotViewablePresenterFactory(Provider<LayoutInflater> layoutInflaterProvider, Provider<FileDownloader> fileDownloaderProvider, Provider<FullscreenManager> fullscreenManagerProvider, Provider<MediaViewerEvents> mediaViewerEventsProvider, Provider<FileSharer> fileSharerProvider) {
        this.layoutInflaterProvider = checkNotNull(layoutInflaterProvider, 1, 5);
        this.fileDownloaderProvider = checkNotNull(fileDownloaderProvider, 2, 5);
        this.fullscreenManagerProvider = checkNotNull(fullscreenManagerProvider, 3, 5);
        this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 4, 5);
        this.fileSharerProvider = checkNotNull(fileSharerProvider, 5, 5);
    }

    /**
     * Calls get on every provider at each invocation, so whether presenters share instances
     * depends on how those providers are scoped.
     */
    public NotViewablePresenter create(Throwable error, Function0<Unit> dismiss) {
        // The providers are resolved in order before error and dismiss are checked, so a null
        // error is reported only after all five get calls have already run.
        LayoutInflater layoutInflater = checkNotNull(this.layoutInflaterProvider.get(), 1, 7);
        FileDownloader fileDownloader = checkNotNull(this.fileDownloaderProvider.get(), 2, 7);
        FullscreenManager fullscreenManager = checkNotNull(this.fullscreenManagerProvider.get(), 3, 7);
        MediaViewerEvents mediaViewerEvents = checkNotNull(this.mediaViewerEventsProvider.get(), 4, 7);
        FileSharer fileSharer = checkNotNull(this.fileSharerProvider.get(), 5, 7);
        // error and dismiss take positions 6 and 7 so the message counts the full list of seven
        // values; for example a null dismiss yields "Argument 7 of 7".
        return new NotViewablePresenter(layoutInflater, fileDownloader, fullscreenManager, mediaViewerEvents, fileSharer, checkNotNull(error, 6, 7), checkNotNull(dismiss, 7, 7));
    }

    // Rejects null arguments, reporting the argument's position among the total count.
    private static <T> T checkNotNull(T value, int argumentIndex, int argumentCount) {
        // Returns the value unchanged when it is non-null, which lets callers check and assign in
        // one expression.
        if (value == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument " + argumentIndex + " of " + argumentCount);
        }
        return value;
    }
}
