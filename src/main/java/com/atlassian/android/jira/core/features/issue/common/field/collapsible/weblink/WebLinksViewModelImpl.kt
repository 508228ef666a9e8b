/*
 * Drives the add and remove web link dialogs for an issue through one state flow: State.None when
 * no dialog is open, and State.Add or State.Remove while one is. UI callbacks edit the current
 * state through updateAdd and updateRemove, which start from a fresh default when the state is of
 * another kind. A collector started in init validates the typed URL after typing pauses and sets
 * the error flag and confirm button. Confirming calls the remote links use case in viewModelScope.
 * It then either resets and emits an update command, or hides the dialog and emits an error, and
 * passes the outcome to the tracker.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink

import android.webkit.URLUtil
import androidx.core.util.PatternsCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueId
import com.atlassian.android.jira.core.features.issue.common.field.remotelinks.RemoteLinksUseCase
import com.atlassian.jira.infrastructure.coroutine.launchAndCollectIn
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.model.Command
import com.atlassian.jira.infrastructure.model.error.ErrorTransformer
import com.atlassian.jira.infrastructure.model.invoke
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

internal class WebLinksViewModelImpl @Inject constructor(
    private val remoteLinksUseCase: RemoteLinksUseCase,
    private val getIssueId: GetIssueId,
    private val errorTransformer: ErrorTransformer,
    private val webLinkEventTracker: WebLinkEventTracker,
) : ViewModel(), WebLinksViewModel {

    private val _stateFlow = MutableStateFlow<WebLinksViewModel.State>(WebLinksViewModel.State.None)
    override val stateFlow: StateFlow<WebLinksViewModel.State> = _stateFlow.asStateFlow()

    private val _webLinksUpdatedCommand = Command<Unit>()
    override val webLinksUpdatedFlow: Flow<Unit> = _webLinksUpdatedCommand.asFlow()
    private val _webLinksErrorCommand = Command<WebLinksViewModel.Error>()
    override val webLinksErrorFlow: Flow<WebLinksViewModel.Error> = _webLinksErrorCommand.asFlow()

    init {
        // Validate the typed URL once typing settles
        _stateFlow
            .filterIsInstance<WebLinksViewModel.State.Add>()
            .distinctUntilChangedBy { add -> add.url }
            .debounce(URL_DEBOUNCE)
            .launchAndCollectIn(viewModelScope) { add ->
                val isUrlValid = with(add.url) {
                    PatternsCompat.WEB_URL.matcher(this).matches() && URLUtil.isNetworkUrl(this)
                }
                updateAdd {
                    copy(
                        urlValidationFailed = !isUrlValid && add.url.isNotEmpty(),
                        confirmButtonEnabled = isUrlValid && add.url.isNotEmpty()
                    )
                }
            }
    }

    override fun onAddWebLink() {
        updateAdd {
            copy(isVisible = true)
        }
    }

    override fun onRemoveWebLink(linkId: Long?) {
        // A null id keeps the id already in the Remove state instead of clearing it.
        updateRemove {
            copy(
                isVisible = true,
                linkId = linkId ?: this.linkId
            )
        }
    }

    override fun onDismissWebLinkDialog() {
        resetState()
    }

    override fun onCancel() {
        resetState()
    }

    override fun onWebLinkUrlChanged(url: String) {
        updateAdd {
            copy(url = url)
        }
    }

    override fun onWebLinkDisplayTextUpdated(displayText: String) {
        updateAdd {
            copy(displayText = displayText)
        }
    }

    override fun onAddWebLinkConfirmed() {
        // The returned Add snapshot fixes the url and display text sent, even if the state changes
        // while the request runs.
        val add = updateAdd {
            copy(isSaving = true)
        }
        viewModelScope.launch {
            val result = try {
                // A missing issue id throws inside the try, so it is reported as an add error
                // rather than crashing.
                remoteLinksUseCase.addRemoteLink(requireNotNull(getIssueId.issueId), add.url, add.displayText)
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure<Unit>(e.nonFatalOrThrow())
            }
            if (result.isSuccess) {
                resetState()
                _webLinksUpdatedCommand()
            }
            // On failure the state stays Add but hidden, so the typed URL and text survive and
            // onAddWebLink reopens the dialog with them.
            result.exceptionOrNull()?.let { exception ->
                updateAdd {
                    copy(
                        isVisible = false,
                        isSaving = false
                    )
                }
                _webLinksErrorCommand(
                    WebLinksViewModel.Error(
                        WebLinksViewModel.Action.ADD,
                        with(errorTransformer) { exception.toAppModel() }
                    )
                )
            }
            // Receives null on success and the exception on failure.
            webLinkEventTracker.trackWebLinkAdded(result.exceptionOrNull())
        }
    }

    override fun onRemoveWebLinkConfirmed() {
        val remove = updateRemove {
            copy(isSaving = true)
        }
        viewModelScope.launch {
            val result = try {
                // onRemoveWebLink must have set the link id before confirmation, otherwise this
                // throws and is reported as a remove error.
                remoteLinksUseCase.deleteRemoteLink(requireNotNull(getIssueId.issueId), requireNotNull(remove.linkId) {
                    "Link id should have been set in state by now"
                })
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure<Unit>(e.nonFatalOrThrow())
            }
            if (result.isSuccess) {
                resetState()
                _webLinksUpdatedCommand()
            }
            // As with add, the Remove state is kept hidden with its link id, so the dialog can be
            // reopened for the same link.
            result.exceptionOrNull()?.let { exception ->
                updateRemove {
                    copy(
                        isVisible = false,
                        isSaving = false
                    )
                }
                _webLinksErrorCommand(
                    WebLinksViewModel.Error(
                        WebLinksViewModel.Action.REMOVE,
                        with(errorTransformer) { exception.toAppModel() }
                    )
                )
            }
            webLinkEventTracker.trackWebLinkRemoved(result.exceptionOrNull())
        }
    }

    /**
     * Returning to None closes either dialog and discards its fields; used for dismiss, cancel and
     * success.
     */
    private fun resetState() = update {
        WebLinksViewModel.State.None
    }

    /**
     * If the current state is None or Remove, block runs on a default Add, so switching dialogs
     * drops the other dialog's data; the cast holds because block always returns an Add.
     */
    private fun updateAdd(block: WebLinksViewModel.State.Add.() -> WebLinksViewModel.State.Add): WebLinksViewModel.State.Add =
        update {
            (this as? WebLinksViewModel.State.Add ?: WebLinksViewModel.State.Add()).block()
        } as WebLinksViewModel.State.Add

    private fun updateRemove(block: WebLinksViewModel.State.Remove.() -> WebLinksViewModel.State.Remove): WebLinksViewModel.State.Remove =
        update {
            (this as? WebLinksViewModel.State.Remove ?: WebLinksViewModel.State.Remove()).block()
        } as WebLinksViewModel.State.Remove

    /**
     * Returns the new state so callers can keep the exact snapshot they published.
     */
    private fun update(block: WebLinksViewModel.State.() -> WebLinksViewModel.State): WebLinksViewModel.State {
        val state = _stateFlow.value.block()
        _stateFlow.value = state
        return state
    }
}
