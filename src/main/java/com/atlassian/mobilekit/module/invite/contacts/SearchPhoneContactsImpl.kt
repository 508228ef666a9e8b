/*
 * Searches the device's email contacts for the most recent query and keeps the result live.
 * execute reads queries from a channel and runs one search job at a time, cancelling the previous
 * one on each new query. The job waits out a debounce delay, then emits PermissionRequired, or
 * emits a first result and registers a contacts observer. Each change notification re-runs the
 * query and emits again. Cancelling the job, whether by a newer query or by stopping collection,
 * ends the suspension in getContacts and unregisters the observer.
 */
package com.atlassian.mobilekit.module.invite.contacts

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import com.atlassian.mobilekit.module.invite.permission.PermissionProvider
import com.atlassian.mobilekit.module.invite.util.Flow
import com.atlassian.mobilekit.module.invite.util.FlowCollector
import com.atlassian.mobilekit.module.invite.util.flow
import kotlin.io.use
import kotlin.sequences.sequence
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The column order here must match the indices 0 to 3 read by the Contact(cursor) reader below;
 * reordering one without the other mislabels fields.
 */
private val PROJECTION = arrayOf(
  ContactsContract.CommonDataKinds.Email._ID,
  ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
  ContactsContract.CommonDataKinds.Email.ADDRESS,
  ContactsContract.CommonDataKinds.Email.PHOTO_URI
)

// Reads a row laid out as PROJECTION.
private fun Contact(cursor: Cursor) = Contact(
  id = cursor.getString(0),
  name = cursor.getString(1),
  email = cursor.getString(2),
  imageUri = cursor.getString(3)
)

/**
 * Invite contacts. This implementation sets up an observer to Contacts table. Each time a contact is changed this
 * will emit a new result
 */
internal class SearchPhoneContactsImpl(
    private val permissionProvider: PermissionProvider,
    private val contentResolver: ContentResolver,
    private val contentObserverFactory: ContentObserverFactory = ContentObserverFactory.Companion,
    private val debounceQueryMillis: Long
) : SearchPhoneContacts {
    override suspend fun execute(queryChannel: ReceiveChannel<String>): Flow<PhoneContactSearchResult> = flow {
        // Search jobs are children of this scope, so cancelling collection of the flow also
        // cancels the running search and its observer.
        coroutineScope {
            var job: Job? = null
            while (isActive) {
                // Suspends until the next query arrives; a closed channel makes receive throw,
                // which ends the flow.
                val query: String = queryChannel.receive()

                // Cancel previous job
                job?.cancel()

                // Create a new job to run search query
                job = launch {
                    // Debounce: queries "a" then "al" sent 100 ms apart with a 300 ms delay cancel
                    // the "a" job while it waits, so only "al" is searched.
                    delay(debounceQueryMillis)
                    // Permission is checked per query after the delay, so granting it between
                    // queries takes effect on the next query.
                    if (permissionProvider.hasReadContactsPermission) {
                        getContacts(query, this@flow)
                    } else {
                        // No observer is registered in this branch, so the job finishes after this
                        // single emission.
                        this@flow.emit(PhoneContactSearchResult.PermissionRequired(query))
                    }
                }
            }
        }
    }

    private suspend fun getContacts(query: String, contacts: FlowCollector<PhoneContactSearchResult>) {
        coroutineScope {
            // Emit the result without any wait
            contacts.emit(getContactsResult(query))

            val contentChangedListener = object : ContentChangedListener {
                private var searchJob: Job? = null

                // Runs on the observer's handler thread, the main thread for the default factory;
                // cancelling searchJob drops a re-query that has not yet started, so bursts of
                // changes do not pile up.
                override fun onContentChanged() {
                    searchJob?.cancel()
                    searchJob = launch {
                        contacts.emit(getContactsResult(query))
                    }
                }
            }

            val contentObserver = contentObserverFactory.create(contentChangedListener)

            // notifyForDescendants is true so edits to any individual contact under this URI also
            // trigger a re-query.
            contentResolver.registerContentObserver(
                ContactsContract.Contacts.CONTENT_URI,
                true,
                contentObserver
            )

            // Suspend until cancelled, then stop observing the contacts
            suspendCancellableCoroutine<Unit> { continuation ->
                continuation.invokeOnCancellation {
                    // The only place the observer is released; it runs when the enclosing job is
                    // cancelled, never on normal completion, because this coroutine never resumes.
                    contentResolver.unregisterContentObserver(contentObserver)
                }
            }
        }
    }

    // Any Throwable from the query or from reading rows becomes an Error that keeps the query, so
    // the flow itself is not failed by a search problem.
    private fun getContactsResult(query: String) = try {
        PhoneContactSearchResult.Success(query, getContacts(query))
    } catch (throwable: Throwable) {
        PhoneContactSearchResult.Error(query, throwable)
    }

    // A null cursor yields an empty list. The filter is case-insensitive on email or name, and an
    // empty query matches every row. distinctBy keeps the first row per email, so the display-name
    // sort decides which name wins. toList runs inside use because the sequence reads the cursor
    // lazily.
    private fun getContacts(query: String): List<Contact> {
        return executeQuery()?.use {
            sequence {
                while (it.moveToNext()) {
                    val contact = Contact(it)
                    yield(contact)
                }
            }
                .filter { it.email.contains(query, true) || it.name.contains(query, true) }
                .distinctBy { it.email }
                .toList()
        } ?: emptyList()
    }

    // All email rows are loaded and filtered in memory; no selection is passed to the provider.
    private fun executeQuery() = contentResolver.query(
        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
        PROJECTION,
        null,
        null,
        ContactsContract.CommonDataKinds.Email.DISPLAY_NAME_PRIMARY + " ASC"
    )
}
