/*
 * Builds the cover editing sheet from a bundle that holds a request key, an issue id or key and
 * the cover in place. Colour taps and remove taps both run through change. It calls the site in
 * the view's lifecycle scope and, on success, posts a result bundle to the parent fragment manager
 * and then dismisses the sheet.
 */
package com.atlassian.jira.feature.board.impl.cardcovers

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.IdOrKey.IssueIdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.jira.feature.board.cardcover.ActiveCardCover
import com.atlassian.jira.feature.board.cardcover.ActiveCardCoverType
import com.atlassian.jira.feature.board.cardcover.RemoveCardCoverUseCase
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.jwm.theme.GetJwmColourMappingUseCase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Argument keys written by newInstance and read back by the private getters; both sides must use
 * the same strings.
 */
private const val ARG_REQUEST_KEY = "requestKey"
private const val ARG_ISSUE_ID_OR_KEY = "issueIdOrKey"
private const val ARG_ACTIVE_CARD_COVER = "activeCardCover"

/**
 * Result bundle keys: RESULT holds RESULT_UPDATE or RESULT_DELETE, and RESULT_UPDATE_DATA carries
 * the new cover only with an update.
 */
private const val RESULT = "CARD_COVER_FRAGMENT_RESULT_BUNDLE"
private const val RESULT_UPDATE = "CARD_COVER_FRAGMENT_RESULT_BUNDLE_UPDATE"
private const val RESULT_DELETE = "CARD_COVER_FRAGMENT_RESULT_BUNDLE_DELETE"
private const val RESULT_UPDATE_DATA = "CARD_COVER_BUNDLE_UPDATE_DATA"

/**
 * The colours an issue's cover can take, by the colour keys the app maps.
 */
private val COVER_COLOURS = listOf("purple", "blue", "green", "teal", "yellow", "orange")

/**
 * Edits an issue's card cover: a tap on a colour makes it the cover, and the cover in place can be
 * removed. Each change is made on the site, then answered under the request key (the new cover,
 * or that the cover was removed) and the sheet closes; a failure is shown and the sheet stays.
 */
class EditCardCoverFragment : BottomSheetDialogFragment() {

    // These lateinit fields are filled by the members injector in onAttach; reading one earlier
    // throws.
    @Inject
    lateinit var updateCardCoverUseCase: UpdateCardCoverUseCase

    @Inject
    lateinit var removeCardCoverUseCase: RemoveCardCoverUseCase

    @Inject
    lateinit var getJwmColourMappingUseCase: GetJwmColourMappingUseCase

    @Inject
    lateinit var issueProvider: IssueProvider

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later lifecycle
        // callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_card_cover, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once for both the colour marks and the remove button; null when no cover was
        // passed.
        val activeCardCover = activeCardCover()
        val colours = view.findViewById<LinearLayout>(R.id.card_cover_colours)
        COVER_COLOURS.forEach { colourKey ->
            colours.addView(
                Button(requireContext()).apply {
                    contentDescription = colourKey
                    // When the mapping gives null, the button keeps its default background.
                    getJwmColourMappingUseCase.execute(colourKey)?.let { setBackgroundColor(it) }
                    // Only a COLOR cover marks a button: an active value "green" labels just the
                    // green button.
                    if (activeCardCover?.activeCardCoverType == ActiveCardCoverType.COLOR &&
                        activeCardCover.value == colourKey
                    ) {
                        setText(R.string.card_cover_current)
                    }
                    // Tapping the colour already in place still sends an update.
                    setOnClickListener { updateCover(colourKey) }
                }
            )
        }
        view.findViewById<Button>(R.id.card_cover_remove).apply {
            // Removal is offered only for an existing cover, so no cover or a NONE cover hides the
            // button.
            visibility = if (activeCardCover == null || activeCardCover.activeCardCoverType == ActiveCardCoverType.NONE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            setOnClickListener { removeCover() }
        }
    }

    // The result's cover is built from the chosen key, not read back from the site.
    private fun updateCover(colourKey: String) = change(
        action = { issueId -> updateCardCoverUseCase.execute(issueId, colourKey) },
        result = bundleOf(
            RESULT to RESULT_UPDATE,
            RESULT_UPDATE_DATA to ActiveCardCover(ActiveCardCoverType.COLOR, colourKey)
        )
    )

    private fun removeCover() = change(
        action = { issueId -> removeCardCoverUseCase.execute(issueId) },
        result = bundleOf(RESULT to RESULT_DELETE)
    )

    private fun change(action: suspend (Long) -> Unit, result: Bundle) {
        val message = requireView().findViewById<TextView>(R.id.card_cover_message)
        message.visibility = View.GONE
        // The lifecycle scope cancels the call when the view is destroyed, so nothing touches a
        // dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching wraps the id lookup too, so a failure to resolve a key shows the same
            // message.
            runCatching { action(issueId()) }
                .onSuccess {
                    parentFragmentManager.setFragmentResult(requireArguments().getString(ARG_REQUEST_KEY).orEmpty(), result)
                    dismiss()
                }
                .onFailure {
                    it.nonFatalOrThrow()
                    // The sheet stays open with the message shown, so the user can tap again.
                    message.visibility = View.VISIBLE
                }
        }
    }

    /**
     * The issue's numeric id, which the site's cover calls need; a key is looked up in the issue as
     * the device holds it.
     */
    private suspend fun issueId(): Long = when (val issueIdOrKey = issueIdOrKey()) {
        is IssueIdOrKey.IssueId -> issueIdOrKey.id
        is IssueIdOrKey.IssueKey -> issueProvider.getIssue(issueIdOrKey, ResultSource.CACHE_IF_EXISTS, false).first().data.id
    }

    // Throws if the argument is missing or, below API 33, not an IssueIdOrKey.
    private fun issueIdOrKey(): IssueIdOrKey = requireNotNull(
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable(ARG_ISSUE_ID_OR_KEY, IssueIdOrKey::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(ARG_ISSUE_ID_OR_KEY) as? IssueIdOrKey
        }
    )

    // Returns null when no cover was passed; the typed overload is used from API 33.
    private fun activeCardCover(): ActiveCardCover? = if (Build.VERSION.SDK_INT >= 33) {
        requireArguments().getParcelable(ARG_ACTIVE_CARD_COVER, ActiveCardCover::class.java)
    } else {
        @Suppress("DEPRECATION")
        requireArguments().getParcelable(ARG_ACTIVE_CARD_COVER)
    }

    companion object {
        /**
         * All three values go into the arguments bundle, so they outlive re-creation of the
         * fragment; activeCardCover may be null.
         */
        fun newInstance(requestKey: String, issueIdOrKey: IssueIdOrKey, activeCardCover: ActiveCardCover?) =
            EditCardCoverFragment().apply {
                arguments = bundleOf(
                    ARG_REQUEST_KEY to requestKey,
                    ARG_ISSUE_ID_OR_KEY to issueIdOrKey,
                    ARG_ACTIVE_CARD_COVER to activeCardCover
                )
            }
    }
}
