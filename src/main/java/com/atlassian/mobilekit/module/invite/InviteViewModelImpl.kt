/*
 * Drives the invite screen from one coroutine scope on Dispatchers.Main under a supervisor job.
 * Queries passed to search go through a channel into the phone-contact search, which init starts
 * and whose results rewrite the state. invite marks the email InProgress, runs the invite use case
 * on Dispatchers.IO, then records the outcome, or removes the entry and sends an effect. Every
 * step also reports to the tracker.
 */
package com.atlassian.mobilekit.module.invite

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.mobilekit.module.invite.analytics.InviteTracker
import com.atlassian.mobilekit.module.invite.contacts.PhoneContactSearchResult
import com.atlassian.mobilekit.module.invite.contacts.SearchPhoneContacts
import com.atlassian.mobilekit.module.invite.invite.Invitation
import com.atlassian.mobilekit.module.invite.invite.Invite
import com.atlassian.mobilekit.module.invite.permission.PermissionProvider
import com.atlassian.mobilekit.module.invite.util.collect
import com.atlassian.mobilekit.module.invite.util.flowOn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both invitee kinds are keyed by email, and a contact uses its contact's email, so the
 * invitations map never holds the same person twice.
 */
private val Invitee<*>.email
  get() = when (this) {
    is Invitee.Email -> value
    is Invitee.Contact -> value.email
  }

internal class InviteViewModelImpl(
    private val searchPhoneContacts: SearchPhoneContacts,
    permissionProvider: PermissionProvider,
    private val invite: Invite,
    private val tracker: InviteTracker,
    private val product: String,
    private val continueUrl: String?
) : ViewModel(), InviteViewModel, CoroutineScope {

    /**
     * A supervisor job keeps one failing coroutine from cancelling its siblings or the search.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    /**
     * A rendezvous channel: each send waits until the search collector takes the query.
     */
    private val queryChannel = Channel<String>()
    override val state = MutableLiveData<InviteState>()
    /**
     * Also rendezvous, so onInviteResult waits at send until the UI receives the effect.
     */
    override val effects: Channel<Effect> = Channel()

    init {
        state.value = InviteState(
            null,
            permissionProvider.hasReadContactsPermission,
            emptyList(),
            mapOf()
        )
        // Started here so the search is already collecting when search() is first called.
        performSearch()
    }

    override fun search(query: String) {
        // The send is launched because it suspends until the search receives the query.
        launch { queryChannel.send(query) }
    }

    override fun invite(invitee: Invitee<*>) {
        launch {
            // Any email already in the map, whether in progress or finished, is ignored. A second
            // tap on a contact mid-request therefore does nothing.
            if (!canInvite(invitee.email)) return@launch
            // Tracking sees the state before the InProgress mark is added.
            val currentState = requireNotNull(state.value)
            tracker.trackInvite(currentState, invitee)
            // The check and the mark happen with no suspension between them, so two invites for
            // the same email cannot both pass canInvite.
            updateState {
                it.copy(invitations = it.invitations + (invitee.email to Invitation.InProgress))
            }

            // Only the invite call runs on IO, and the coroutine resumes on main for
            // onInviteResult.
            val result = withContext(Dispatchers.IO) {
                invite.execute(
                    product,
                    continueUrl,
                    invitee.email
                )
            }

            onInviteResult(result, invitee)
        }
    }

    override fun heartbeat() {
        // The state is set in init and updateState keeps it non-null, so this never throws after
        // construction.
        tracker.trackDwelled(requireNotNull(state.value))
    }

    override fun onCleared() {
        // Cancels every coroutine in this scope, including the search collector.
        job.cancel()
    }

    private fun performSearch(): Job {
        return launch {
            // The search consumes queryChannel for the whole life of the scope.
            val phoneContactsSearch = searchPhoneContacts.execute(queryChannel).flowOn(Dispatchers.IO)
            phoneContactsSearch.collect {
                updateState { currentState ->
                    currentState.copy(
                        // Keep a typed email as query only when no contact's email already starts with it
                        email = if (it.query.isEmail() && it.contacts.none { contact ->
                                contact.email.startsWith(
                                    it.query,
                                    ignoreCase = true
                                )
                            }) {
                            it.query
                        } else {
                            null
                        },
                        hasReadContactsPermission = it !is PhoneContactSearchResult.PermissionRequired,
                        contacts = it.contacts
                    )
                }
                // Runs after every result, but the tracker logs only the first time.
                tracker.trackInitialOpenEventIfNeeded(requireNotNull(state.value))
            }
        }
    }

    /**
     * Invited, UserExists and PendingApproval keep the email in the map, which blocks re-inviting.
     * Failures remove it and send an effect, so the user can retry.
     */
    private suspend fun onInviteResult(result: Invite.Result, invitee: Invitee<*>) {
        tracker.trackInviteResult(result)
        when (result) {
            is Invite.Result.UserExists,
            is Invite.Result.Invited -> updateState {
                it.copy(invitations = it.invitations + (invitee.email to Invitation.Invited))
            }

            is Invite.Result.PendingApproval -> updateState {
                it.copy(invitations = it.invitations + (invitee.email to Invitation.PendingApproval))
            }

            is Invite.Result.NotInvited,
            Invite.Result.Unknown,
            is Invite.Result.Error -> {
                // Removing the key lets canInvite accept a retry of the same email.
                updateState {
                    it.copy(invitations = it.invitations - (invitee.email))
                }
                effects.send(Effect.InviteFailed(invitee))
            }

            is Invite.Result.LicenseExceeded -> {
                updateState {
                    it.copy(invitations = it.invitations - (invitee.email))
                }
                effects.send(Effect.LicenseExceeded)
            }
        }
    }

    /**
     * Writes through LiveData's value setter, which must run on the main thread. When the state is
     * null, nothing changes.
     */
    private fun updateState(block: (InviteState) -> InviteState) {
        state.value = state.value?.let {
            block(it)
        }
    }

    private fun canInvite(email: String): Boolean {
        // For a Map, contains checks the keys, that is, the emails.
        return !requireNotNull(state.value).invitations.contains(email)
    }

    /**
     * The whole string must match Android's email pattern, not just part of it.
     */
    private fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

}
