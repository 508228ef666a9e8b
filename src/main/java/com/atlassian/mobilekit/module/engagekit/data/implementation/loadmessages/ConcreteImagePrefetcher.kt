/*
 * Downloads message images ahead of time, so they sit in Glide's cache before they are shown. The
 * constructor subscribes at once to a stream of component maps. It pulls image URLs out of each
 * map and hands every new list to preFetchImages. The subscription is held for the object's whole
 * life.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.loadmessages

import android.content.Context
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.engagekit.remote.EngagementMessageComponent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import rx.Observable
import rx.Scheduler
import rx.Subscription
import java.net.URL

internal class ConcreteImagePrefetcher(
    componentMapObservable: Observable<Map<String, EngagementMessageComponent>>,
    private val context: Context,
    scheduler: Scheduler
) {
    private val subscription: Subscription

    init {
        // Each map becomes a flat list of URLs. Components with no image add nothing.
        // distinctUntilChanged skips a list equal to the one before it, so the same images are not
        // fetched again.
        val urlsListObservable = componentMapObservable.map { map ->
            map.values.flatMap {
                when (it) {
                    is EngagementMessageComponent.ModalDialogComponentEngagement -> listOfNotNull(it.imageURL)
                }
            }
        }.distinctUntilChanged()
            .subscribeOn(scheduler)
            .observeOn(scheduler)

        // By Rx rules, after the error callback runs the stream has ended, so later maps are not
        // prefetched.
        subscription = urlsListObservable.subscribe(
            { preFetchImages(it) },
            { Sawyer.safe.e("EKImagePrefetcherObserver", "Error occured in EKImagePrefetcherObserver observable") }
        )
    }

    /**
     * submit().get() blocks until each image is in the cache, one URL after another. The work runs
     * on the scheduler passed to the constructor.
     */
    fun preFetchImages(urls: List<URL>) {
        for (url in urls) {
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            // Each URL has its own catch, so one failed load is logged and the remaining URLs are
            // still fetched.
            try {
                Glide.with(context)
                    .load(url.toString())
                    .apply(requestOptions)
                    .submit()
                    .get()
            } catch (ex: Exception) {
                Sawyer.safe.e("EKImagePrefetcherObserver", "Engagekit: exception occurred in Glide get")
            }
        }
    }

    companion object
}
