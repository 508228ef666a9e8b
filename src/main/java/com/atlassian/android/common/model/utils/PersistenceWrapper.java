package com.atlassian.android.common.model.utils;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import org.joda.time.DateTime;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * This class allows a wrapping of different models to reference different versions of the same model from our persistence layers.
 * If any of these need to be combined, this class provides a template way to handle that.
 *
 * @param <Key>       Any key used to identify different pieces of data (i.e. NetworkId, ParentId, etc).
 * @param <DiskModel> The Model that is used to cache the given result (to disk or memory). This must be able to be converted to the viewModel.
 * @param <RestModel> The Model that is downloaded from Rest. This must be able to be converted to the viewModel.
 * @param <ViewModel> The View model that is used by the UI. This Must be able to be converted from the DiskModel and the RestModel
 */
public abstract class PersistenceWrapper<Key, DiskModel, RestModel, ViewModel extends Expirable> {
    private static final String TAG = PersistenceWrapper.class.getSimpleName();

    /**
     * Method to force overrides of conversion code
     *
     * @param diskModel model from the disk cache for conversion
     * @return The view model resulting from the conversion
     */
    protected abstract ViewModel convertDisk(DiskModel diskModel);

    /**
     * Method to force overrides of conversion code
     *
     * @param restModel model from the network for conversion
     * @return The view model resulting from the conversion
     */
    protected abstract ViewModel convertRest(RestModel restModel);

    /**
     * Method to force overrides of a save to cache
     *
     * @param key   Any key used to identify different pieces of data (i.e. NetworkId, ParentId, etc)
     * @param model Rest model to be saved to the cache
     */
    protected abstract void store(Key key, RestModel model);

    /**
     * Checks if a given {@link ViewModel} is still valid (not yet expired) at the current moment
     *
     * @param model     model to check for the expired state
     */
    protected boolean isFresh(ViewModel model){
        // Checked against the clock at call time, so the same model can be fresh now and expired
        // later.
        return !model.expiredAt(DateTime.now());
    }

    /**
     * Wrap any disk and network functions you need in case you need to combine them in any specific way.  Here you can represent any
     * boundaries, conversions, filterings, fallbacks, combination, etc, for the requested data.
     * A requester of data would not need to know about a Disk Model and a Rest Model, these would be shuffled around here and only the standard
     * View Model returned.
     *
     * @param key         Any key used to identify different pieces of data (i.e. NetworkId, ParentId, etc)
     * @param diskSource  Cache data we want to return to the UI or manipulate into the UI
     * @param restSource  Network data that will be cached if we want it there
     * @param resultSource Limitations to the data return
     * @return Observable of the view models for the UI
     */
    public Observable<ViewModel> wrap(final Key key, Observable<DiskModel> diskSource, Observable<RestModel> restSource,
                                      ResultSource resultSource) {
        // Conversion is lazy and runs per emission on each subscription.
        final Observable<ViewModel> useCache = diskSource.map(new Func1<DiskModel, ViewModel>() {
            @Override
            public ViewModel call(DiskModel diskModel) {
                return convertDisk(diskModel);
            }
        });

        // store runs for every network emission, before conversion, so the cache is written even
        // if convertRest then fails.
        final Observable<ViewModel> updateCache = restSource
                .doOnNext(new Action1<RestModel>() {
                    @Override
                    public void call(RestModel result) {
                        store(key, result);
                    }
                })
                .map(new Func1<RestModel, ViewModel>() {
                    @Override
                    public ViewModel call(RestModel restModel) {
                        return convertRest(restModel);
                    }
                });

        // Any other ResultSource value falls to network-only. A null resultSource throws
        // NullPointerException from the switch.
        switch (resultSource) {
            case CACHE_IF_EXISTS:
                return useDiskAsSourceOfTruth(useCache, updateCache);
            case CACHE_THEN_NETWORK_IF_EXPIRED:
                return useCaches(useCache, updateCache);
            case CACHE_BUT_NETWORK_IF_EXPIRED:
                return useCachesNoExpired(useCache, updateCache);
            default:
                return useNetworkOnly(useCache, updateCache);
        }
    }

    /**
     * Use disk as the response if it emits anything.  If empty, use network
     *
     * @param disk    disk result
     * @param restful rest result
     * @return rest if disk doesn't have any value
     */
    protected Observable<ViewModel> useDiskAsSourceOfTruth(Observable<ViewModel> disk, Observable<ViewModel> restful) {
        // Disk wins if it emits anything, even an expired value. restful is subscribed only when
        // disk completes without emitting.
        return disk.switchIfEmpty(restful);
    }

    /**
     * Use cache IF not expired.  If disk cache has items, AND it's not expired, use that.  Otherwise use network.
     *
     * @param disk    disk result
     * @param restful rest result
     * @return disk if there's value and not expired, else rest
     */
    protected Observable<ViewModel> useCachesNoExpired(Observable<ViewModel> disk, Observable<ViewModel> restful) {
        // Drops every value that is not fresh, from disk or network alike. If neither source
        // yields a fresh value, nothing is emitted.
        return useCaches(disk, restful).filter(new Func1<ViewModel, Boolean>() {
            @Override
            public Boolean call(ViewModel viewModel) {
                return isFresh(viewModel);
            }
        });
    }

    /**
     * Emit disk then network until a fresh value arrives, falling back to disk on error and to network if empty
     *
     * @param disk    disk result
     * @param restful rest result
     * @return disk if there's a network error and disk isn't empty, rest otherwise
     */
    protected Observable<ViewModel> useCaches(Observable<ViewModel> disk, Observable<ViewModel> restful) {
        // Disk items come first, then network. takeUntil passes the first fresh item and then
        // stops. Because concatWith subscribes to restful only after disk completes, a fresh disk
        // item means the network is never hit. Example: disk emits expired A and network emits
        // fresh B, giving A then B. Disk emits fresh A, giving only A.
        return disk
                .concatWith(restful)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Sawyer.unsafe.e(TAG, throwable, "Receiving error, switching to Disk to check if there is a fallback");
                    }
                })
                .onErrorResumeNext(disk)
                .switchIfEmpty(restful)
                .takeUntil(new Func1<ViewModel, Boolean>() {
                    @Override
                    public Boolean call(ViewModel viewModel) {
                        return isFresh(viewModel);
                    }
                });
    }

    /**
     * Use network only, ignore the disk source
     *
     * @param disk    disk result
     * @param restful rest result
     * @return rest
     */
    protected Observable<ViewModel> useNetworkOnly(Observable<ViewModel> disk, Observable<ViewModel> restful) {
        // The disk source is never subscribed.
        return restful;
    }
}
