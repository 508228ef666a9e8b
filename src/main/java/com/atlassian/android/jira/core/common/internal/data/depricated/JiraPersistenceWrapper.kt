package com.atlassian.android.jira.core.common.internal.data.depricated

import com.atlassian.android.common.model.utils.Expirable
import com.atlassian.android.common.model.utils.PersistenceWrapper
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Func1

private const val TAG = "JiraPersistenceWrapper"

/**
 * The goal of this abstract class is to make implementing a fetch and cache stragety for
 * a Rest backend simple, fast, and easy (I hope?).
 *
 * Here is an overview of how it works:
 * 1. pass the key you use to store the values with
 * 2. pass the a rx wrapper that gets the data models for the disk and rest
 * 3. here is the strategy that explains how the data will be refreshed
 * 4. what class is the data currently being stored as in the store
 * 5. the model class we will convert data into in the store
 */
abstract class JiraPersistenceWrapper<Key, DiskModel, RestModel, ViewModel : Expirable> : PersistenceWrapper<Key, DiskModel, RestModel, ViewModel>(){

    /**
     * Only EntryNotFound becomes an empty stream, so the later switchIfEmpty falls through to the
     * network. Any other error still reaches the subscriber.
     */
    private val notFoundToEmpty : Func1<Throwable, Observable<ViewModel>> = Func1 { throwable ->
        if (throwable is EntryNotFound) Observable.empty() else Observable.error(throwable)
    }

    /**
     * Overload that allows Singles to be used instead of an observable. This will wrap as an
     * Observable so it can take advantage of strategy.
     *
     * The benefit of this is to allow the caller to be explicit that only one item should ever be
     * returned
     */
    fun wrap(
        key: Key,
        db: Single<DiskModel>,
        rest: Single<RestModel>,
        strat: ResultSource,
    ): Observable<ViewModel> {
        return wrap(key, db.toObservable(), rest.toObservable(), strat)
    }

    /**
     * @param key You key for saving and fetching objects in the store and that is pretty much it. Normally this is the objects id or some modification of it
     * @param db a piece of code generally used for getting a list of the objects this wrapper represents. Can return null and no error if there is nothing to be said about the state of the store.
     * @param rest a piece of code that makes some kind of network call to fetch the object this rapper represents.
     * @param strat This explain how and when the disk and the network will be used to get the list of items to return
     */
    override fun wrap(
        key: Key,
        db: Observable<DiskModel>,
        rest: Observable<RestModel>,
        strat: ResultSource
    ): Observable<ViewModel> {
        val diskObs = db.map { convertDisk(it) }

        val restObs = rest.flatMap { model ->
            (emitThenStore(model, key))
        }.map { convertRest(it) }

        // Any strategy not listed falls back to NETWORK_ONLY.
        return when (strat) {
            ResultSource.NETWORK_ONLY -> useNetworkOnly(diskObs, restObs)
            ResultSource.CACHE_IF_EXISTS -> useDiskAsSourceOfTruth(diskObs, restObs)
            ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED -> useCaches(diskObs, restObs)
            ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED -> useCachesNoExpired(diskObs, restObs)
            else -> useNetworkOnly(diskObs, restObs)
        }
    }

    /**
     * This strategy returns the object from the disk if it exists and only falls back to the network
     * when there is nothing stored.
     */
    override protected fun useDiskAsSourceOfTruth(
        disk: Observable<ViewModel>,
        network: Observable<ViewModel>
    ): Observable<ViewModel> {
        // Freshness is not checked here. Any stored value wins, and the network is used only when
        // the disk yields no items or EntryNotFound.
        return disk
            .onErrorResumeNext(notFoundToEmpty)
            .switchIfEmpty(network)
    }

    /**
     * This strategy gets the object from the cache but and only checks the network if the item is expired
     */
    override protected fun useCachesNoExpired(
        disk: Observable<ViewModel>,
        network: Observable<ViewModel>
    ): Observable<ViewModel> {
        // Unlike useCaches, a stale disk value is never emitted. It is replaced entirely by the
        // network result.
        return disk
            .flatMap { diskData ->
                if (isFresh(diskData)) {
                    Observable.just(diskData)
                } else {
                    network
                }
            }
            .onErrorResumeNext(notFoundToEmpty)
            .switchIfEmpty(network)
    }

    /**
     * This will always pull the object from the disk cache first before updating its choice based on if it is expired or not. This
     * allows the user to have a very fast UI experience against the potential of slowing down.
     */
    override protected fun useCaches(
        disk: Observable<ViewModel>,
        network: Observable<ViewModel>
    ): Observable<ViewModel> {
        // A stale disk value is still emitted first, followed by the network result. Network
        // errors here are swallowed, so the stale value is left as the last item. Disk errors
        // other than EntryNotFound are not swallowed.
        return disk
            .flatMap { diskData ->
                Observable
                    .just(diskData)
                    // IF expired, then try to pull it from the network
                    .let { obs -> if (!isFresh(diskData)) obs.concatWith(network).onErrorResumeNext { Observable.empty() } else obs }
                    // IF both return null switchIfEmpty will kick in
            }
            .doOnError { Sawyer.unsafe.e(TAG, it, "Receiving error, switching to Disk to check if there is a fallback") }
            .onErrorResumeNext(notFoundToEmpty)
            .switchIfEmpty(network)
    }

    /**
     * The network value is emitted before the store runs. The Completable adds no items, so a
     * failed store errors the stream after the value has already been delivered.
     */
    private fun emitThenStore(restModel: RestModel, key: Key): Observable<RestModel> = Observable.just(restModel).concatWith(persist(key, restModel).toObservable())

    /**
     * The default implementation to store the model in but allows you to override this to allow you
     * more control in how the data is saved. WARNING - group any of the work you do in this into a
     * database transaction, otherwise you risk not data not aligning and data loss.
     *
     */
    protected open fun persist(key: Key, model: RestModel) : Completable{
        // store runs only when the Completable is subscribed, which happens after the network
        // value has been emitted.
        return Completable.fromCallable { store(key, model) }
    }
}
