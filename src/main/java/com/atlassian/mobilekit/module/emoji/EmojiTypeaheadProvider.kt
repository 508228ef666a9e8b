/*
 * Supplies emoji suggestions to a typeahead that opens on ':'. getListByQuery launches a coroutine
 * in this provider's Main-thread scope, runs the current search function on the configured
 * dispatcher, records start, success or failure with the fetch tracker, and hands a Result to the
 * callback back on Main. Every request is a child of one shared job, so cancelAllRequests stops
 * in-flight searches while leaving the scope usable. The private adapter inflates rows, applies
 * the stored skin tone before binding, and item clicks feed usage frequency into preferences.
 */
package com.atlassian.mobilekit.module.emoji

import android.view.LayoutInflater
import android.view.ViewGroup

import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAdapter
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadProvider
import com.atlassian.mobilekit.module.analytics.atlassian.ConcurrentExperienceTracker
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.emoji.databinding.EmojiTypeaheadItemBinding

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * TypeaheadProvider which shows a list of emojis.
 */
class EmojiTypeaheadProvider private constructor(
    findEmojiFuncion: suspend (String) -> List<Emoji>,
    private val emojiLoadingBridge: EmojiLoadingBridge,
    private val emojiPreferences: EmojiPreferences,
    private var dispatcher: CoroutineDispatcher,
    analyticsContextProvider: AnalyticsContextProvider?,
    private val experienceTracker: ConcurrentExperienceTracker
) : TypeaheadProvider<Emoji, EmojiTypeaheadViewHolder>, CoroutineScope {

    /**
     * Read again on each query, so replacing it through setEmojiProvider affects queries launched
     * afterwards.
     */
    var findEmojiFuncion: suspend (String) -> List<Emoji> = findEmojiFuncion
        private set

    /**
     * Null when no analytics context provider is given, and analyticsTracker() then returns null.
     */
    private val analyticsTracker: EmojiAnalyticsTracker? = analyticsContextProvider?.let {
        EmojiAnalyticsTracker(analyticsContextProvider = it)
    }

    private val emojiFetchUfoTracker = EmojiFetchUfoTracker(experienceTracker)

    /**
     * cancelChildren cancels only this job's children and keeps the job itself active, so later
     * getListByQuery calls can still launch.
     */
    private val job: CompletableJob = Job()

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    constructor(
        provider: EmojiProvider,
        emojiLoadingBridge: EmojiLoadingBridge,
        emojiPreferences: EmojiPreferences,
        dispatcher: CoroutineDispatcher,
        analyticsContextProvider: AnalyticsContextProvider?,
        experienceTracker: ConcurrentExperienceTracker
    ) : this(provider::query, emojiLoadingBridge, emojiPreferences, dispatcher, analyticsContextProvider, experienceTracker)

    /**
     * Defaults the search to a provider built from an empty list and runs searches on
     * Dispatchers.IO.
     */
    constructor(
        provider: EmojiProvider = BaseEmojiProvider(emptyList()),
        emojiLoadingBridge: EmojiLoadingBridge,
        emojiPreferences: EmojiPreferences,
        analyticsContextProvider: AnalyticsContextProvider?,
        experienceTracker: ConcurrentExperienceTracker
    ) : this(provider, emojiLoadingBridge, emojiPreferences, Dispatchers.IO, analyticsContextProvider, experienceTracker)

    fun setEmojiProvider(value: EmojiProvider) {
        findEmojiFuncion = { value.query(it) }
    }

    fun getEmojiLoadingBridge() = emojiLoadingBridge

    override fun trigger(): Char = ':'

    override fun getListByQuery(query: String, callback: (Result<List<Emoji>>) -> Unit) {
        launch {
            try {
                emojiFetchUfoTracker.start(LIST_BY_QUERY_TRACKING_ID)
                // The search runs on the dispatcher, then execution resumes on Main before the
                // tracker and callback are called.
                val emojis = withContext(dispatcher) { findEmojiFuncion(query) }
                emojiFetchUfoTracker.success(LIST_BY_QUERY_TRACKING_ID, emojis.size)
                callback(Result.success(emojis))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                emojiFetchUfoTracker.fail(LIST_BY_QUERY_TRACKING_ID)
                callback(Result.failure(e))
            }
        }
    }

    override fun cancelAllRequests() {
        job.cancelChildren()
    }

    override fun onItemClicked(item: Emoji, position: Int) {
        emojiPreferences.trackFrequency(item)
    }

    override fun createTypeaheadAdapter(): TypeaheadAdapter<Emoji, EmojiTypeaheadViewHolder> =
        EmojiTypeaheadAdapter(emojiLoadingBridge, emojiPreferences, experienceTracker)

    override fun analyticsTracker(): TypeaheadAnalyticsTracker<Emoji>? = analyticsTracker

    override fun accessibilityNameRes(): Int? = R.string.emoji_typeahead_provider_accessibility_name

    private class EmojiTypeaheadAdapter(
        private val emojiLoadingBridge: EmojiLoadingBridge,
        private val emojiPreferences: EmojiPreferences,
        private val experienceTracker: ConcurrentExperienceTracker
    ) : TypeaheadAdapter<Emoji, EmojiTypeaheadViewHolder>() {

        override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiTypeaheadViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = EmojiTypeaheadItemBinding.inflate(inflater, parent, false)
            return EmojiTypeaheadViewHolder(binding, experienceTracker)
        }

        /**
         * Identity is the emoji id while content is full equality, so an emoji keeping its id but
         * changing other fields is rebound in place rather than treated as a new row.
         */
        override fun areItemsSame(oldItem: Emoji, newItem: Emoji): Boolean = oldItem.id == newItem.id

        override fun areContentsSame(oldItem: Emoji, newItem: Emoji): Boolean {
            return oldItem == newItem
        }

        override fun doBindViewHolder(viewHolder: EmojiTypeaheadViewHolder, item: Emoji, position: Int) {
            // Apply skin tone selection to the emoji
            val emoji = item.run { emojiPreferences.getSkinTone(this) }
            viewHolder.bindTo(emoji, emojiLoadingBridge)
        }

        /**
         * Lets the holder release whatever it set up in bindTo before the view is reused.
         */
        override fun onViewRecycled(holder: EmojiTypeaheadViewHolder) {
            holder.onRecycled()
        }
    }

    companion object {
        /**
         * The same id is passed to start, success and fail so the tracker can pair the end of a
         * fetch with its start.
         */
        private const val LIST_BY_QUERY_TRACKING_ID = "getEmojisByQuery"
    }
}
