/*
 * Turns share recipients into multi-select items. A partial email becomes an invite prompt that
 * cannot be selected. A full email becomes an invite that can be selected. A user becomes an item
 * with their avatar and, if they have a sub-type, a lozenge. Each item carries a tag-span factory
 * that shows a default avatar at once; for users with an avatar URL, it swaps in a circular image
 * loaded on the IO dispatcher. These loads run as children of the mapper's own job on the main
 * dispatcher, so cancel stops pending loads and the mapper stays usable.
 */
package com.atlassian.mobilekit.elements.share.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.atlassian.mobilekit.datakit.imageloader.ImageLoader
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Size
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.elements.share.R
import com.atlassian.mobilekit.elements.share.Recipient
import com.atlassian.mobilekit.model.getOrNull
import com.atlassian.mobilekit.module.atlaskit.components.AvatarSize
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.atlaskit.components.LozengeView
import com.atlassian.mobilekit.module.atlaskit.components.TagSpan
import com.atlassian.mobilekit.module.atlaskit.components.TagView
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Both dispatchers are constructor parameters, so callers can replace Main and IO.
 */
internal class DefaultMultiSelectMapper(
    internal val context: Context,
    mainDispatcher: CoroutineContext = Dispatchers.Main,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
) : MultiSelectMapper, CoroutineScope {
    /**
     * Parent of every avatar load. Only its children are ever cancelled, so launching still works
     * after cancel.
     */
    private val job = Job()
    /**
     * Launched coroutines resume on the main dispatcher, so the tag span's drawable is assigned
     * there.
     */
    override val coroutineContext: CoroutineContext = mainDispatcher + job

    override fun recipientToMultiSelectItem(recipient: Recipient): MultiSelectItem {
        return when (recipient) {
            is Recipient.PartialEmailRecipient -> {
                partialEmailToMultiSelectItem(recipient.partialEmail)
            }
            is Recipient.EmailRecipient -> {
                emailToMultiSelectItem(recipient.email)
            }
            is Recipient.UserRecipient -> {
                userToMultiSelectItem(recipient)
            }
        }
    }

    /**
     * Used while the typed text is not yet a full email. Setting selectable to false keeps the
     * item from being picked, and the subtitle asks for an email.
     */
    private fun partialEmailToMultiSelectItem(partialEmail: String) =
        MultiSelectItem(
            identifier = partialEmail,
            title = partialEmail,
            subtitle = context.getString(R.string.enter_email_to_invite),
            makeStartView = {
                AvatarView(context).apply {
                    setSize(AvatarSize.MEDIUM)
                    setUserAvatarResource(R.drawable.ic_default_avatar)
                }
            },
            makeTagSpan = { userTagSpanFactory(partialEmail, partialEmail, null) },
            selectable = false,
        )

    /**
     * Shows the same default avatar as the partial case, but leaves selectable at its default and
     * uses an invite subtitle.
     */
    private fun emailToMultiSelectItem(email: String) = MultiSelectItem(
        identifier = email,
        title = email,
        subtitle = context.getString(R.string.select_to_invite),
        makeStartView = {
            AvatarView(context).apply {
                setSize(AvatarSize.MEDIUM)
                setUserAvatarResource(R.drawable.ic_default_avatar)
            }
        },
        makeTagSpan = { userTagSpanFactory(email, email, null) },
    )

    /**
     * Keyed by aaid, so two users with the same display name stay distinct items.
     */
    private fun userToMultiSelectItem(recipient: Recipient.UserRecipient) =
        MultiSelectItem(
            identifier = recipient.aaid,
            title = recipient.displayName,
            makeStartView = {
                AvatarView(context).apply {
                    setSize(AvatarSize.MEDIUM)
                    setUserAvatar(recipient.avatarUrl)
                }
            },
            makeEndView = recipient.subType?.let {
                {
                    // Built only when subType is non-null. Otherwise makeEndView is null and the
                    // item has no trailing lozenge.
                    LozengeView(context).apply {
                        setSize(LozengeView.LozengeSize.DEFAULT)
                        appearance = LozengeView.Appearance.NEW
                        setText(it)
                    }
                }
            },
            makeTagSpan = { userTagSpanFactory(recipient.aaid, recipient.displayName, recipient.avatarUrl) },
        )

    /**
     * cancelChildren stops avatar loads that are in flight but leaves the job active, so later tag
     * spans can still load avatars.
     */
    fun cancel() {
        job.cancelChildren()
    }

    /**
     * Each call builds a new span and, when given a URL, starts a new load. Email items pass null
     * and keep the default avatar.
     */
    private fun userTagSpanFactory(aaid: String, displayName: String, avatarUrl: String?): TagSpan {
        val tagSpan = TagSpan(
            context, displayName, aaid,
            false, TagView.Appearance.standard
        )

        // Set before any load so the tag shows an avatar immediately. It stays in place if loading
        // yields nothing.
        tagSpan.startDrawable = context.getDrawable(R.drawable.ic_default_avatar)

        if (avatarUrl != null) loadAvatar(avatarUrl, tagSpan)
        return tagSpan
    }

    /**
     * Fire-and-forget in this scope. The returned Job is not stored, so only cancel() can stop it.
     */
    private fun loadAvatar(url: String, tagSpan: TagSpan) = launch {
        // Loading and decoding run on ioDispatcher. The result comes back to the main context
        // before the span is touched.
        val drawable = withContext(ioDispatcher) {
            val drawableAsOutcome = ImageLoader()
                .load(context, ImageModel.URL(url), transformation = Transformation.Circular)
                .asBitmap(Size.Original)
            // Any outcome without a bitmap becomes null here, which leaves the default avatar in
            // place.
            drawableAsOutcome.getOrNull()?.toDrawable()
        }

        drawable?.let { tagSpan.startDrawable = it }
    }

    /**
     * Uses the context's resources, so the bitmap drawable gets that display's density.
     */
    internal fun Bitmap.toDrawable(): Drawable {
        return BitmapDrawable(context.resources, this)
    }
}
