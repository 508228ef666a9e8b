/*
 * Builds LoadingHelper objects from five dependencies taken from providers, plus an int and a
 * LoadingListener chosen by the caller. The constructor stores the providers once, and each call
 * to create asks every provider for its value again. What a LoadingHelper receives therefore
 * depends on what the providers return at that moment. A null provider, a null provider result or
 * a null listener fails at once with a NullPointerException that gives the argument position.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer;

import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.Connectivity;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.MediaViewerItemLoader;
import com.atlassian.mobilekit.module.mediaservices.viewer.util.CoroutineDispatchers;

import javax.inject.Provider;

public final class LoadingHelperFactory {
    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    private final Provider<Connectivity> connectivityProvider;

    private final Provider<MediaViewerEvents> mediaViewerEventsProvider;

    private final Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider;

    private final Provider<MediaViewerItemsProvider> mediaViewerItemsProviderProvider;

    public LoadingHelperFactory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<Connectivity> connectivityProvider, Provider<MediaViewerEvents> mediaViewerEventsProvider, Provider<MediaViewerItemLoader> mediaViewerItemLoaderProvider, Provider<MediaViewerItemsProvider> mediaViewerItemsProviderProvider) {
        this.coroutineDispatchersProvider = checkNotNull(coroutineDispatchersProvider, 1, 5);
        this.connectivityProvider = checkNotNull(connectivityProvider, 2, 5);
        this.mediaViewerEventsProvider = checkNotNull(mediaViewerEventsProvider, 3, 5);
        this.mediaViewerItemLoaderProvider = checkNotNull(mediaViewerItemLoaderProvider, 4, 5);
        this.mediaViewerItemsProviderProvider = checkNotNull(mediaViewerItemsProviderProvider, 5, 5);
    }

    /**
     * The int is passed unchecked as the sixth constructor argument, which is why the checks jump
     * from 5 to 7. For example, create(3, null) throws with "Argument 7 of 7".
     */
    public LoadingHelper create(int value, LoadingHelper.LoadingListener listener) {
        return new LoadingHelper(checkNotNull(coroutineDispatchersProvider.get(), 1, 7), checkNotNull(connectivityProvider.get(), 2, 7), checkNotNull(mediaViewerEventsProvider.get(), 3, 7), checkNotNull(mediaViewerItemLoaderProvider.get(), 4, 7), checkNotNull(mediaViewerItemsProviderProvider.get(), 5, 7), value, checkNotNull(listener, 7, 7));
    }

    /**
     * Returns the reference unchanged so it can wrap an argument inline; the two numbers only feed
     * the error message.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex, int numArguments) {
        if (reference == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument "
                    + argumentIndex + " of " + numArguments);
        }
        return reference;
    }
}
