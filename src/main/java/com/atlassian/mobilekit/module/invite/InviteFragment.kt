/*
 * Runs the invite screen, either as a dialog or as an embedded fragment. Typing in the search
 * field calls viewModel.search. InviteContentController turns each view model state into list
 * models for the RecyclerView adapter, and one-off effects are shown as a snackbar or a dialog.
 * inject must be called before the view is created, because the view callbacks read the injected
 * fields. While started, a main-thread coroutine under a job recreated in onStart and cancelled in
 * onStop calls viewModel.heartbeat every interval. The contacts permission flow packs the
 * rationale flag into the request code, sends a permanent denial to app settings, and searches
 * again once access exists.
 */
package com.atlassian.mobilekit.module.invite

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.R.color.N0
import com.atlassian.mobilekit.module.invite.api.InviteNavigationDelegate
import com.atlassian.mobilekit.module.invite.api.InviteUiConfiguration.NavigationIcon
import com.atlassian.mobilekit.module.invite.contacts.Contact
import com.atlassian.mobilekit.module.invite.content.BaseAdapter
import com.atlassian.mobilekit.module.invite.content.BaseModel
import com.atlassian.mobilekit.module.invite.content.InviteContentAdapterDelegate
import com.atlassian.mobilekit.module.invite.content.InviteContentController
import com.atlassian.mobilekit.module.invite.databinding.FragmentInviteBinding
import com.atlassian.mobilekit.module.invite.permission.PermissionProvider
import com.atlassian.mobilekit.module.invite.util.whenViewResumed
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "InviteFragment"
/**
 * Used both as the first delay and as the gap between beats, so the first heartbeat comes 10
 * seconds after onStart, not at once.
 */
private const val HEARTBEAT_INTERVAL_MILLIS = 10_000L
/**
 * Identifies the return from the app details settings screen in onActivityResult.
 */
private const val APPLICATION_DETAILS_SETTINGS_REQUEST_CODE = 3

/**
 * Acts as the controller's delegate for permission, invite and list callbacks, and as its own
 * coroutine scope bound to the started state.
 */
internal class InviteFragment : DialogFragment(), InviteContentController.Delegate, CoroutineScope {
    /**
     * Created at construction with this fragment as delegate, so its callbacks may arrive once
     * state observation starts in onViewCreated.
     */
    private val inviteContentController = InviteContentController(this)
    private val adapter = BaseAdapter(InviteContentAdapterDelegate)

    /**
     * Replaced in every onStart; reading coroutineContext before the first onStart throws, since
     * the lateinit is unset.
     */
    private lateinit var job: Job

    internal lateinit var viewModel: InviteViewModel

    private lateinit var binding: FragmentInviteBinding
    private lateinit var permissionProvider: PermissionProvider
    private lateinit var navigationDelegate: InviteNavigationDelegate
    private lateinit var navigationIcon: NavigationIcon

    /**
     * Queried anew on each read, so its value before a permission request can differ from its
     * value after the result.
     */
    private val showPermissionRationale
        get() = shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)

    private val hasReadContactsPermission: Boolean
        get() = permissionProvider.hasReadContactsPermission

    /**
     * Built on each access, so every launch attaches to the job of the current start cycle.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInviteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super builds the dialog, or the dialog would not use the
        // invite theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Invite_Dialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar(binding.inviteToolbar)
        configureInviteContent(view, binding)
        subscribeToEffects(view)
        // Runs an initial search with the field's current text, so the list is filled before the
        // user types.
        search()
    }

    override fun onStart() {
        super.onStart()
        // A cancelled job cannot start new children, so each start needs a fresh one; being a
        // supervisor, a failing child does not cancel its siblings.
        job = SupervisorJob()
        launch {
            delay(HEARTBEAT_INTERVAL_MILLIS)
            while (true) {
                viewModel.heartbeat()
                delay(HEARTBEAT_INTERVAL_MILLIS)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling the job stops the heartbeat loop and any effect loop launched in this scope.
        job.cancel()
    }

    override fun selectPhoneContacts() {
        // hack: in order to forward permission rationale flag to onRequestPermissionsResult()
        //       encode it in request code
        //        bits: 0 - rationale
        //              1 - permissions request
        val permissionsRequestBit = 0x2
        // Bit 0 carries the rationale state from before the request. Example: rationale shown
        // gives 0x2 or 0x1 = 3; not shown gives 2.
        val rationale = if (showPermissionRationale) 0x1 else 0x0
        val permissionsRequestCode = permissionsRequestBit or rationale
        requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), permissionsRequestCode)
    }

    override fun onInviteClicked(email: String) {
        viewModel.invite(Invitee.Email(email))
    }

    override fun onInviteClicked(contact: Contact) {
        viewModel.invite(Invitee.Contact(contact))
    }

    override fun onModelsChanged(models: List<BaseModel<*>>) {
        adapter.submitList(models)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only codes with bit 0x2 set are handled here. Example: code 3 has both bits, so
        // withRationale is true; codes without bit 0x2 go to super.
        if (requestCode.and(0x2) == 0x2) {
            onPermissionsResult(requestCode.and(0x1) > 0x0)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    // Returning from the application details settings: search again if the permission was granted there
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == APPLICATION_DETAILS_SETTINGS_REQUEST_CODE) {
            // If the permission is still missing after settings, nothing happens.
            if (hasReadContactsPermission) {
                search()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Method injection for InviteFragment
    internal fun inject(
        viewModel: InviteViewModel,
        permissionProvider: PermissionProvider,
        navigationDelegate: InviteNavigationDelegate,
        navigationIcon: NavigationIcon
    ) {
        // Must run before onViewCreated, where the view model, icon and delegate are first used.
        this.viewModel = viewModel
        this.permissionProvider = permissionProvider
        this.navigationDelegate = navigationDelegate
        this.navigationIcon = navigationIcon
    }

    private fun search() {
        binding.inviteSearchField.showSoftKeyboard()
        // A null text becomes an empty query.
        viewModel.search(binding.inviteSearchField.text?.toString() ?: "")
    }

    private fun subscribeToEffects(view: View) {
        whenViewResumed {
            launch {
                // Handles effects one by one for as long as this coroutine lives; the loop ends
                // when the scope's job is cancelled.
                for (effect in viewModel.effects) {
                    when (effect) {
                        is Effect.InviteFailed -> {
                            view.run {
                                Snackbar.make(
                                    view,
                                    this@InviteFragment.resources.getString(
                                        R.string.invite_invite_failed,
                                        effect.invitee.name
                                    ),
                                    Snackbar.LENGTH_LONG
                                ).apply {
                                    // Sets the snackbar text to the N0 colour resource.
                                    setTextColor(resources.getColor(N0, null))
                                }
                                    .show()
                            }
                        }
                        Effect.LicenseExceeded -> {
                            // Uses the child fragment manager, so the dialog belongs to this
                            // fragment.
                            LicenseExceededDialog.show(childFragmentManager)
                        }
                    }
                }
            }
        }
    }

    private fun configureInviteContent(view: View, binding: FragmentInviteBinding) = binding.run {
        inviteContent.adapter = adapter
        inviteContent.layoutManager = LinearLayoutManager(view.context)
        (inviteContent.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        inviteContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The keyboard is hidden as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.inviteSearchField.hideSoftKeyboard()
                }
            }
        })

        // Observed with the view lifecycle so updates stop once the view is destroyed. The current
        // query text goes along with each state, and a null state would throw at the non-null
        // assertion.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            inviteContentController.onStateChanged(binding.inviteSearchField.text, state!!)
        }
    }

    private fun updateClearButtonVisibility() {
        // Whitespace-only text counts as blank. INVISIBLE keeps the button's space, so the field
        // does not shift.
        binding.inviteSearchFieldClearButton.visibility = if (binding.inviteSearchField.text.isNullOrBlank()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    private fun onPermissionsResult(withRationale: Boolean) {
        // check for permission rationale (never ask again = do not show rationale)
        val permanentlyDenied = !shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) && !withRationale
        when {
            // A grant wins. A denial that is not permanent does nothing, so the user may ask again
            // later.
            hasReadContactsPermission -> search()
            permanentlyDenied -> openSystemSettings()
        }
    }

    private fun openSystemSettings() {
        // Wrapped so that a failure, such as no activity for the intent or a detached fragment, is
        // logged instead of crashing.
        runCatching {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", requireContext().packageName, null)
            startActivityForResult(intent, APPLICATION_DETAILS_SETTINGS_REQUEST_CODE)
        }.onFailure {
            Sawyer.safe.wtf(TAG, it, "cannot open application details settings")
        }
    }

    private fun configureToolbar(toolbar: Toolbar) {
        toolbar.navigationIcon = navigationIcon.toDrawable()
        toolbar.setNavigationOnClickListener {
            // A dialog exists only when the fragment is shown as one; embedded use hands
            // navigation to the delegate.
            if (dialog != null) {
                dismiss()
            } else {
                navigationDelegate.onInviteNavigationClicked()
            }
        }

        binding.inviteSearchField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Every edit, clearing included, updates the clear button and runs a new search.
            override fun afterTextChanged(s: Editable?) {
                updateClearButtonVisibility()
                search()
            }
        })
        binding.inviteSearchFieldClearButton.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides the button and searches with
            // an empty query.
            binding.inviteSearchField.setText("")
        }
        // Sets the starting visibility for whatever text the field already holds.
        updateClearButtonVisibility()
    }

    private fun NavigationIcon.toDrawable(): Drawable? = when (this) {
        // No icon is drawn for None.
        NavigationIcon.None -> null
        NavigationIcon.Close -> ResourcesCompat.getDrawable(resources, R.drawable.invite_ic_close, requireContext().theme)
        NavigationIcon.Up -> ResourcesCompat.getDrawable(resources, R.drawable.invite_ic_up, requireContext().theme)
    }
}

/**
 * Supplies the name used in the invite-failed message: the address for an email, the contact's
 * name otherwise.
 */
private val Invitee<*>.name
  get() = when (this) {
    is Invitee.Email -> value
    is Invitee.Contact -> value.name
  }
