/*
 * Builds RxJava 1 strategies that merge a network Single and a cached Expirable Single into an
 * Observable of DataSource-wrapped models. Every strategy gets a save function, and it persists
 * each network response before that response's model is emitted. The ModelConversions object turns
 * network or cached values into models. resultSourceStrategy picks one strategy for a
 * ResultSource. The cache-reading strategies treat an EntryNotFound error as an empty cache and
 * fall back to the network through switchIfEmpty, while any other error is passed on.
 */
package com.atlassian.android.jira.core.common.internal.data.expiration

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.jira.core.common.internal.data.ModelConversions
import com.atlassian.android.jira.core.common.internal.data.local.sql.EntryNotFound
import com.atlassian.mobilekit.module.datakit.Expirable
import rx.Completable
import rx.Observable
import rx.Single

/**
 * The conversion runs when this is called, not on subscription, so the model is built while the
 * cached value is being inspected.
 */
private fun <Data, Model> Data.asObservable(
    dataToModel: (Data) -> DataSource<Model>
): Observable<DataSource<Model>> = Observable.just(dataToModel(this))

/**
 * The network model is emitted only after save completes. If save fails, its error goes downstream
 * and no network model is emitted for that response.
 */
private fun <T, Model> Single<T>.withSave(
    save: (T) -> Completable,
    networkToModel: (T) -> DataSource<Model>
): Observable<DataSource<Model>> = flatMapObservable { network ->
    save(network).andThen(Observable.just(networkToModel(network)))
}

/**
 * The when covers all four ResultSource values, so adding a value requires a new branch here.
 * eagerStrategy is not one of the choices.
 */
fun <Network, Data, Model> resultSourceStrategy(
    resultSource: ResultSource,
    save: (Network) -> Completable
): (network: Single<Network>, data: Single<Expirable<out Data>>, conversions: ModelConversions<Network, Data, Model>) -> Observable<DataSource<Model>> =
    when (resultSource) {
        ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED -> cacheThenNetworkIfExpiredStrategy(save)
        ResultSource.CACHE_BUT_NETWORK_IF_EXPIRED -> cacheButNetworkIfExpiredStrategy(save)
        ResultSource.NETWORK_ONLY -> networkOnlyStrategy(save)
        ResultSource.CACHE_IF_EXISTS -> cacheIfExistsStrategy(save)
    }

/**
 * The strategy that this result source asks for, as [resultSourceStrategy] gives it.
 */
@JvmName("resultSourceStrategyExtension")
fun <Network, Data, Model> ResultSource.resultSourceStrategy(
    save: (Network) -> Completable
): (network: Single<Network>, data: Single<Expirable<out Data>>, conversions: ModelConversions<Network, Data, Model>) -> Observable<DataSource<Model>> =
    resultSourceStrategy<Network, Data, Model>(this, save)

/**
 * A fresh cached value yields one item. An expired cached value yields two: the cached model, then
 * the network model. A null value or a missing entry yields only the network model.
 */
fun <Network, Data, Model> cacheThenNetworkIfExpiredStrategy(
    save: (Network) -> Completable
): (network: Single<Network>, data: Single<Expirable<out Data>>, conversions: ModelConversions<Network, Data, Model>) -> Observable<DataSource<Model>> =
    { network, data, conversions ->
        val networkObs = network.withSave(save, conversions::networkSource)

        data.flatMapObservable { expirable ->
            expirable.value.let { value ->
                when {
                    value != null && !expirable.isExpired -> value.asObservable(conversions::dataSource)
                    // concatWith subscribes to the network only after the cached model has been
                    // emitted, so callers see stale data first and then the refreshed data.
                    value != null -> value.asObservable(conversions::dataSource)
                        .concatWith(networkObs)
                    else -> networkObs
                }
            }
        }.onErrorResumeNext { error: Throwable ->
            if (error is EntryNotFound) {
                // An empty result here is what makes the trailing switchIfEmpty fetch from the
                // network. A present entry always emits at least one item, so the fallback runs
                // only in the missing-entry case.
                Observable.empty()
            } else {
                Observable.error(error)
            }
        }.switchIfEmpty(networkObs)
    }

/**
 * Always emits exactly one model. The cached value is used only if it is non-null and unexpired;
 * otherwise the saved network result is used.
 */
fun <Network, Data, Model> cacheButNetworkIfExpiredStrategy(
    save: (Network) -> Completable
): (network: Single<Network>, data: Single<Expirable<out Data>>, conversions: ModelConversions<Network, Data, Model>) -> Observable<DataSource<Model>> =
    { network, data, conversions ->
        val networkObs = network.withSave(save, conversions::networkSource)

        data.flatMapObservable { expirable ->
            expirable.value.let { value ->
                when {
                    value != null && !expirable.isExpired -> value.asObservable(conversions::dataSource)
                    else -> networkObs
                }
            }
        }.onErrorResumeNext { error: Throwable ->
            if (error is EntryNotFound) {
                Observable.empty()
            } else {
                Observable.error(error)
            }
        }.switchIfEmpty(networkObs)
    }

/**
 * The cached Single is never subscribed. Every subscription fetches from the network and saves the
 * result.
 */
fun <Network, Data, Model> networkOnlyStrategy(
    save: (Network) -> Completable
): (network: Single<Network>, data: Single<Expirable<out Data>>, conversions: ModelConversions<Network, Data, Model>) -> Observable<DataSource<Model>> =
    { network, _, conversions ->
        network.withSave(save, conversions::networkSource)
    }


/**
 * Expiry is ignored: any non-null cached value is emitted as the only item. The network is used
 * only when the value is null or the entry is missing.
 */
fun <Network, Data, Model> cacheIfExistsStrategy(
    save: (Network) -> Completable
): (network: Single<Network>, data: Single<Expirable<out Data>>, conversions: ModelConversions<Network, Data, Model>) -> Observable<DataSource<Model>> =
    { network, data, conversions ->
        val networkObs = network.withSave(save, conversions::networkSource)

        data.flatMapObservable { expirable ->
            expirable.value.let { value ->
                when (value) {
                    null -> networkObs
                    else -> value.asObservable(conversions::dataSource)
                }
            }
        }.onErrorResumeNext { error: Throwable ->
            if (error is EntryNotFound) {
                Observable.empty()
            } else {
                Observable.error(error)
            }
        }.switchIfEmpty(networkObs)
    }


/**
 * Emits any non-null cached value, whether or not it has expired, and then always the network
 * model. It refreshes on every call, like CACHE_THEN_NETWORK_IF_EXPIRED without its freshness
 * check.
 */
fun <Network, Data, Model> eagerStrategy(
    save: (Network) -> Completable
): (network: Single<Network>, data: Single<Expirable<out Data>>, conversions: ModelConversions<Network, Data, Model>) -> Observable<DataSource<Model>> =
    { network, data, conversions ->
        val networkObs = network.withSave(save, conversions::networkSource)

        data.flatMapObservable { expirable ->
            expirable.value.let { value ->
                when (value) {
                    null -> networkObs
                    else -> value.asObservable(conversions::dataSource).concatWith(networkObs)
                }
            }
        }.onErrorResumeNext { error: Throwable ->
            if (error is EntryNotFound) {
                // Nothing cached, let the network retrieve data
                Observable.empty()
            } else {
                // Errors other than a missing entry, such as a failed cache read, reach the
                // subscriber and skip the network fallback.
                Observable.error(error)
            }
        }.switchIfEmpty(networkObs)
    }
