/*
 * Answers each typeahead query by launching a coroutine under one parent job. The provider's
 * answer is awaited on IO, mapped to entries and handed to the callback on Main. Picking a row
 * records that mention id with the provider. The nested adapter and view holder draw each row:
 * avatar, name, an optional nickname and a guest label.
 */
package com.atlassian.mobilekit.module.mentions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAdapter
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadAnalyticsTracker
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadProvider
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.mentions.databinding.MentionTypeaheadItemBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

/**
 * TypeaheadProvider which shows the users that the mention provider finds for the text typed
 * after "@". A picked user is reported back to the provider as used.
 */
class MentionTypeaheadProvider(
    private val mentionProvider: MentionProvider,
    // Insertions are tracked where the picked mention is inserted, not here.
    analyticsContextProvider: AnalyticsContextProvider?,
) : TypeaheadProvider<MentionTypeaheadEntry, MentionTypeaheadProvider.MentionViewHolder>, CoroutineScope {

    /**
     * Parent of every coroutine getListByQuery launches; cancelAllRequests cancels only its
     * children, and this code never completes or cancels the job itself.
     */
    private val job: CompletableJob = Job()

    /**
     * Callbacks run on Main; only the blocking wait for the provider's answer moves to IO.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun trigger(): Char = '@'

    /**
     * Each call gets its own coroutine, and the callback runs at most once per call: with the
     * entries, or with the failure. It is skipped when the query is cancelled while waiting.
     */
    override fun getListByQuery(query: String, callback: (Result<List<MentionTypeaheadEntry>>) -> Unit) {
        launch {
            try {
                // runInterruptible interrupts the thread blocked in get() when the coroutine is
                // cancelled, so cancelAllRequests can stop a wait that is in progress.
                val response = runInterruptible(Dispatchers.IO) {
                    mentionProvider.queryMentions(query, null)?.get()
                }
                // No future or no response means nobody matched.
                callback(Result.success(response?.mentions.orEmpty().map(::MentionTypeaheadEntry)))
            } catch (e: CancellationException) {
                // Rethrown before the general catch below, which would otherwise report a
                // cancelled query to the callback as a failure.
                throw e
            } catch (e: Exception) {
                callback(Result.failure(e))
            }
        }
    }

    override fun setIdChangeListener(listener: () -> Unit) {
        mentionProvider.setMentionIdChangeListener(listener)
    }

    /**
     * The click position is not used; only the picked mention's id goes to the provider.
     */
    override fun onItemClicked(item: MentionTypeaheadEntry, clickPosition: Int) {
        mentionProvider.recordMention(item.mention.id, null)
    }

    override fun cancelAllRequests() {
        // The parent job stays active, so later queries can still run.
        job.cancelChildren()
    }

    override fun createTypeaheadAdapter(): TypeaheadAdapter<MentionTypeaheadEntry, MentionViewHolder> = MentionAdapter()

    /**
     * Returning null leaves this provider's typeahead events untracked.
     */
    override fun analyticsTracker(): TypeaheadAnalyticsTracker<MentionTypeaheadEntry>? = null

    override fun accessibilityNameRes(): Int = R.string.mention_typeahead_provider_accessibility_name

    /**
     * Both optional lines are set visible or gone on every bind, because a recycled holder keeps
     * the visibility left by the row it showed before.
     */
    class MentionViewHolder(private val binding: MentionTypeaheadItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(mention: Mention) {
            binding.avatar.setUserAvatar(mention.avatarUrl)
            binding.name.text = mention.name
            // The nickname line shows only when the user has one.
            if (mention.isNicknameAvailable()) {
                binding.nickname.text = "@${mention.nickname}"
                binding.nickname.visibility = View.VISIBLE
            } else {
                binding.nickname.visibility = View.GONE
            }
            // External collaborators are marked as guests.
            if (mention.attributes?.isConfluenceExternalCollaborator == true) {
                binding.userTypeLozenge.setText(R.string.mentions_guest)
                binding.userTypeLozenge.visibility = View.VISIBLE
            } else {
                binding.userTypeLozenge.visibility = View.GONE
            }
        }
    }

    private class MentionAdapter : TypeaheadAdapter<MentionTypeaheadEntry, MentionViewHolder>() {
        override fun doCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder =
            MentionViewHolder(MentionTypeaheadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * Rows count as the same item when the mention ids match. Contents are compared by the
         * entries' equals, which for this data class compares the mentions.
         */
        override fun areItemsSame(oldItem: MentionTypeaheadEntry, newItem: MentionTypeaheadEntry): Boolean =
            oldItem.mention.id == newItem.mention.id

        override fun areContentsSame(oldItem: MentionTypeaheadEntry, newItem: MentionTypeaheadEntry): Boolean =
            oldItem == newItem

        override fun doBindViewHolder(viewHolder: MentionViewHolder, item: MentionTypeaheadEntry, position: Int) {
            viewHolder.bindTo(item.mention)
        }
    }
}
