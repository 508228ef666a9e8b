package com.atlassian.android.jira.core.features.issue.media

import android.content.Context
import android.os.Bundle
import android.view.View
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.BottomSheetFragment
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.util.rx.completable.subscribeWithNoErrorHandling
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Completable
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.discovery.data.InteractionPrompt
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import rx.Scheduler

class MediaBottomSheet : BottomSheetFragment<AttachmentType, IconTitleSubtitleItemView>() {

    @Inject
    @field:Io
    internal lateinit var ioScheduler: Scheduler

    @Inject
    internal lateinit var appInteractionRepository: AppInteractionRepository

    /**
     * Set only through newInstance and never saved. A fragment recreated by the system has null
     * here, so a selection then only dismisses the sheet.
     */
    internal var onSelected: ((AttachmentType) -> Unit)? = null

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach ensures the fields are set before any lifecycle code
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap forwards the chosen type, if a callback is set, and then closes the sheet.
        bind(buildConfiguration(null) { attachmentType ->
            onSelected?.invoke(attachmentType)
            dismiss()
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. It is fire-and-forget on ioScheduler: errors are ignored and the
        // subscription is not kept.
        appInteractionRepository.markInteractionPromptAsSeen(InteractionPrompt.SCREEN_RECORDING_ONBOARDING)
            .toV1Completable()
            .subscribeOn(ioScheduler)
            .subscribeWithNoErrorHandling()
    }

    companion object {
        fun newInstance(
            onSelected: (AttachmentType) -> Unit
        ): BottomSheetFragment<AttachmentType, IconTitleSubtitleItemView> {
            return MediaBottomSheet().apply {
                this.onSelected = onSelected
            }
        }
    }
}
