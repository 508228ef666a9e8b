/*
 * Shows an engagement message as a modal dialog, built from a view model parcelled into the
 * fragment arguments, and wires its buttons to close the dialog, record a click and, for links,
 * open a URL. The analytics tracker and data source are not in the arguments: they arrive later
 * through updateServices, and if either is still missing when the dialog resumes, it closes
 * itself. Every exit, whether a button or a click outside, runs through handleDismiss, which
 * starts a stop-message use case and records a hidden event once per dialog instance, guarded by
 * messageStopped.
 */
package com.atlassian.mobilekit.module.engagekit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.load
import com.atlassian.mobilekit.module.atlaskit.components.Button
import com.atlassian.mobilekit.module.engagekit.EngageKitAnalytics.ButtonType
import com.atlassian.mobilekit.module.engagekit.data.EngageKitData
import com.atlassian.mobilekit.module.engagekit.data.EngageKitUseCaseType
import com.atlassian.mobilekit.module.engagekit.databinding.EngagekitModalDialogTemplateBinding
import com.atlassian.mobilekit.module.engagekit.dialog.ModalDialogFragment
import com.atlassian.mobilekit.module.engagekit.remote.Action

internal class EngagekitModalDialog : ModalDialogFragment() {

    /**
     * Becomes true after the first handleDismiss, so a button dismiss followed by an outside-click
     * callback cannot stop the message or record the hidden event twice.
     */
    private var messageStopped = false

    private var tracker: EngageKitAnalytics? = null
    /**
     * Assigned only when the arguments hold a message id; otherwise it stays null and onResume
     * closes the dialog.
     */
    private var engageKitData: EngageKitData? = null

    companion object {
        /**
         * Everything is stored in arguments so it is restored with the fragment; services are not
         * stored and must be supplied again through updateServices.
         */
        fun createInstance(
            parentId: String,
            messageId: String,
            componentViewModel: ComponentViewModel
        ): EngagekitModalDialog {
            val dialog = EngagekitModalDialog()
            val bundle = Bundle()
            bundle.putString("PARENT_ID", parentId)
            bundle.putString("MESSAGE_ID", messageId)
            bundle.putParcelable("COMPONENT_VIEW_MODEL", componentViewModel)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getCustomDialogContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val arguments = arguments
        // API 33 and above use the type-checked getParcelable overload; older versions use the
        // untyped one.
        val componentViewModel: ComponentViewModel? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("COMPONENT_VIEW_MODEL", ComponentViewModel::class.java)
            } else {
                arguments?.getParcelable("COMPONENT_VIEW_MODEL")
            }
        val binding: EngagekitModalDialogTemplateBinding =
            EngagekitModalDialogTemplateBinding.inflate(inflater, container, false)

        // Without a view model the bare template is returned unfilled.
        if (componentViewModel == null) {
            return binding.root
        }

        val imageView = binding.modalImage
        // The binding field is nullable, so the image step is skipped entirely when the view is
        // absent.
        imageView?.let {
            if (componentViewModel.imageUrl != null) {
                imageView.load(ImageModel.URL(componentViewModel.imageUrl))
            } else {
                imageView.visibility = View.GONE
            }
        }

        binding.modalTitle.text = componentViewModel.title
        binding.modalBody.text = componentViewModel.body

        val primaryButton = binding.primaryButton
        // The primary action is always passed in; if it is null or neither Dismiss nor Link, the
        // button keeps its layout text and gets no listener.
        setupActionButton(
            componentViewModel.primaryAction,
            primaryButton,
            componentViewModel,
            ButtonType.PRIMARY
        )

        val secondaryButton: Button = binding.secondaryButton
        if (componentViewModel.secondaryAction != null) {
            setupActionButton(
                componentViewModel.secondaryAction,
                secondaryButton,
                componentViewModel,
                ButtonType.SECONDARY
            )
        } else {
            secondaryButton.visibility = View.GONE
        }

        return binding.root
    }

    internal val parentId: String?
        get() = arguments?.getString("PARENT_ID")

    internal val messageId: String?
        get() = arguments?.getString("MESSAGE_ID")

    /**
     * The tracker is always replaced, but the data source is kept only when a message id exists.
     */
    internal fun updateServices(newTracker: EngageKitAnalytics, ekData: EngageKitData) {
        tracker = newTracker
        if (messageId != null) engageKitData = ekData
    }

    override fun onResume() {
        super.onResume()
        // A dialog restored without updateServices having been called before it resumes closes
        // itself rather than staying up with no way to stop the message.
        if (tracker == null || engageKitData == null) {
            performDismissAction()
        }
    }

    /**
     * Unlike performDismissAction, this does not call dismiss(); it only runs the stop and
     * tracking bookkeeping.
     */
    override fun dismissedByClickingOut() {
        handleDismiss()
    }

    private fun setupActionButton(
        action: Action?,
        buttonView: android.widget.Button,
        viewModel: ComponentViewModel,
        buttonType: ButtonType
    ) {
        // Both action kinds close the dialog and record the click with the given button type; Link
        // then also tries to open its URL.
        if (action is Action.Dismiss) {
            buttonView.text = action.text
            buttonView.setOnClickListener {
                performDismissAction()
                tracker?.trackButtonClicked(
                    viewModel.messageId,
                    viewModel.variationId,
                    viewModel.componentIndex,
                    buttonType
                )
            }
        } else if (action is Action.Link) {
            buttonView.text = action.text
            buttonView.setOnClickListener {
                performDismissAction()
                tracker?.trackButtonClicked(
                    viewModel.messageId,
                    viewModel.variationId,
                    viewModel.componentIndex,
                    buttonType
                )
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
                } catch (e: ActivityNotFoundException) {
                    // No app can open the link; ignore.
                }
            }
        }
    }

    /**
     * Closes first, then does the bookkeeping; the messageStopped flag makes repeated calls
     * harmless.
     */
    private fun performDismissAction() {
        dismiss()
        handleDismiss()
    }

    private fun handleDismiss() {
        if (!messageStopped) {
            // Needs both a message id and a data source; if either is null, no stop use case runs,
            // yet the flag below is still set.
            messageId?.let { engageKitData?.makeUseCase(EngageKitUseCaseType.StopMessageUseCaseType(it))?.start() }
            val arguments = arguments
            // Reads the view model from the arguments again instead of reusing the one used to
            // build the view.
            val viewModel: ComponentViewModel? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable("COMPONENT_VIEW_MODEL", ComponentViewModel::class.java)
                } else {
                    arguments?.getParcelable("COMPONENT_VIEW_MODEL")
                }
            viewModel?.let {
                tracker?.trackHidden(
                    it.messageId,
                    it.variationId,
                    it.componentIndex
                )
            }
            // Set even when nothing above ran, so later calls never retry.
            messageStopped = true
        }
    }
}
