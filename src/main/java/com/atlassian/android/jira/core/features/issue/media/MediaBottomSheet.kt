/*
 * Shows a bottom sheet of four attachment choices, each with an icon and title, and passes the
 * picked type to an onSelected callback before dismissing. The callback lives in a plain field
 * that is not saved with fragment state. For that reason showMediaBottomSheet sets it when it
 * creates the sheet, and bindMediaBottomSheet reattaches it to a sheet found by tag. Every resume
 * marks the screen-recording onboarding prompt as seen on the IO scheduler. The screen-recording
 * title can carry a "placeholder" annotation with value "new", which is replaced by a localized
 * bold label inside a coloured rectangular tag. buildConfiguration is public, so other containers
 * can reuse the same item list with their own header.
 */
package com.atlassian.android.jira.core.features.issue.media

import android.content.Context
import android.os.Bundle
import android.view.View
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import rx.Scheduler
import android.graphics.Typeface
import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.AdapterItem
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.HeaderConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.ItemsConfiguration
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.displayBottomSheetDialogFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.view.RectangularSpan

class MediaBottomSheet : BottomSheetFragment<AttachmentType, IconTitleSubtitleItemView>() {

    /**
     * Setter injection with the Io qualifier on the setter parameter; the JvmName fixes the
     * internal setter's JVM name.
     */
    @set:Inject
    @setparam:Io
    @set:JvmName("setIoScheduler\$base_prodRelease")
    internal lateinit var ioScheduler: Scheduler

    @Inject
    internal lateinit var appInteractionRepository: AppInteractionRepository

    /**
     * Null until newInstance or bindMediaBottomSheet sets it; if it is still null, a click only
     * dismisses the sheet.
     */
    internal var onSelected: ((AttachmentType) -> Unit)? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both injected fields are set before any later
        // callback such as onResume reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null title yields NoHeader, and the container argument is ignored because this sheet
        // reacts only to the chosen type.
        bind(buildConfiguration(null) { _, attachmentType ->
            onSelected?.invoke(attachmentType)
            dismiss()
        })
    }

    override fun onResume() {
        super.onResume()
        // Fire-and-forget on every resume, so the prompt may be marked seen more than once, and
        // errors are not handled.
        rxCompletable { appInteractionRepository.markInteractionPromptAsSeen(InteractionPrompt.SCREEN_RECORDING_ONBOARDING) }
            .subscribeOn(ioScheduler)
            .subscribeWithNoErrorHandling()
    }

    companion object {
        fun newInstance(
            onSelected: (AttachmentType) -> Unit
        ): BottomSheetFragment<AttachmentType, IconTitleSubtitleItemView> {
            // The callback goes straight into the field rather than into arguments, so it is lost
            // if the fragment is recreated.
            return MediaBottomSheet().apply {
                this.onSelected = onSelected
            }
        }
    }
}

private const val FRAGMENT_TAG = "MediaBottomSheet"

private const val ANNOTATION_KEY_PLACEHOLDER = "placeholder"
private const val ANNOTATION_VALUE_NEW = "new"

fun showMediaBottomSheet(fragmentManager: FragmentManager, onSelected: (AttachmentType) -> Unit) {
    fragmentManager.displayBottomSheetDialogFragment(FRAGMENT_TAG, {
        MediaBottomSheet.newInstance(onSelected)
    })
}

/**
 * Does nothing when no fragment has this tag or when it is not a MediaBottomSheet.
 */
fun bindMediaBottomSheet(fragmentManager: FragmentManager, onSelected: (AttachmentType) -> Unit) {
    (fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? MediaBottomSheet)?.onSelected = onSelected
}

/**
 * The list order here is the order the options appear in the sheet.
 */
private fun buildAdapterItems(): List<AdapterItem.Item<AttachmentType>> = listOf(
    AdapterItem.Item(AttachmentType.Photo),
    AdapterItem.Item(AttachmentType.Video),
    AdapterItem.Item(AttachmentType.File),
    AdapterItem.Item(AttachmentType.ScreenRecording)
)

private fun getTitle(context: Context, attachmentType: AttachmentType): CharSequence =
    when (attachmentType) {
        AttachmentType.Photo -> context.getText(R.string.attachment_option_photo)
        AttachmentType.Video -> context.getText(R.string.attachment_option_video)
        AttachmentType.File -> context.getText(R.string.attachment_option_file)
        // Only the screen-recording title is processed for the placeholder annotation; the other
        // titles are shown as the resource gives them.
        AttachmentType.ScreenRecording -> context.getText(R.string.attachment_option_screen_recording)
            .processAnnotation(context)
    }

/**
 * getText returns a Spanned only when the resource has markup; plain text has no annotations and
 * is returned unchanged.
 */
private fun CharSequence.processAnnotation(context: Context): CharSequence = when (this) {
    is Spanned -> processAnnotation(context)
    else -> this
}

private fun Spanned.processAnnotation(context: Context): Spanned {
    // Only the first annotation with the matching key and value is replaced; any others stay in
    // the copied text.
    val notation = getSpans(0, length, Annotation::class.java)
        .firstOrNull {
            it.key == ANNOTATION_KEY_PLACEHOLDER && it.value == ANNOTATION_VALUE_NEW
        }

    // If we have a notation to process.
    return if (notation != null) {
        // The receiver is read-only, so the edits go into a SpannableStringBuilder copy of it.
        SpannableStringBuilder(this).apply {
            // Get the annotation range before replacing the string.
            val start = getSpanStart(notation)
            val end = getSpanEnd(notation)

            // Replace the annotation value with a localized 'new'.
            val newLabel = context.getText(R.string.screen_recording_new)
            // Both spans below are sized by the label, not the old range: if the annotation
            // covered 18..21 and the label has 4 characters, the tag and the bold style then cover
            // 18..22.
            replace(start, end, newLabel)
            val value = RectangularSpan(
                context,
                R.color.screen_recording_beta_tag_bg,
                R.color.screen_recording_beta_tag_text
            )
            // Exclusive-exclusive bounds stop the tag from spreading over text inserted at either
            // edge.
            setSpan(value, start, start + newLabel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Set the annotation to be a bold font so we get a bold 'new' word.
            val span = StyleSpan(Typeface.BOLD)
            setSpan(
                span,
                /* from = */ start,
                /* to = */ start + newLabel.length,
                /* what = */ Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } else {
        // Without a matching annotation the original Spanned is returned as is, with no copy made.
        this
    }
}

private fun getIconRes(attachmentType: AttachmentType): Int = when (attachmentType) {
    AttachmentType.Photo -> R.drawable.jira_ic_attach_photo
    AttachmentType.Video -> R.drawable.jira_ic_attach_video
    AttachmentType.File -> R.drawable.jira_ic_attach_file
    AttachmentType.ScreenRecording -> R.drawable.jira_ic_attach_screen_recording
}

private fun buildItemViewConfig(context: Context, item: AttachmentType) =
    IconTitleSubtitleConfig.IconTitle(getTitle(context, item), IconConfig.Icon(null, getIconRes(item)), false)

private fun bindItemView(item: AttachmentType, itemView: IconTitleSubtitleItemView) {
    itemView.bind(buildItemViewConfig(itemView.context, item))
}

private fun createItemView(parent: ViewGroup) = IconTitleSubtitleItemView(parent.context)

/**
 * Container is passed through to onSelected untouched, so each caller picks what it receives on a
 * click; a null title gives a sheet without a header.
 */
fun <Container> buildConfiguration(
    title: HeaderConfiguration.Title?,
    onSelected: (Container, AttachmentType) -> Unit
): BottomSheetConfiguration<AttachmentType, IconTitleSubtitleItemView, Container> = BottomSheetConfiguration(
    title ?: HeaderConfiguration.NoHeader,
    items = ItemsConfiguration(
        items = buildAdapterItems(),
        createView = ::createItemView,
        bindView = ::bindItemView,
        areItemsTheSame = { lsh, rhs -> lsh::class == rhs::class },
        areContentsTheSame = { lhs, rhs -> lhs == rhs },
        onItemClicked = { item ->
            onSelected(container, item)
        }
    )
)
