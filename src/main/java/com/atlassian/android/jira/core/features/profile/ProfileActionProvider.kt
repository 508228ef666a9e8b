/*
 * Supplies a toolbar menu action view that shows the signed-in user's avatar. Tapping it adds a
 * ProfileTabFragment through the given fragment manager. The avatar is fetched through
 * FetchAvatarUseCase only after the inflated view is attached, because the lifecycle owner is
 * found from the view tree. The fetch then repeats each time that owner reaches RESUMED. Instances
 * come from the assisted Factory, which supplies the context and fragment manager while Dagger
 * injects the use case.
 */
package com.atlassian.android.jira.core.features.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ActionProvider
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.MenuAvatarBinding
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.atlassian.android.jira.core.common.internal.util.transactionNow
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import dagger.assisted.AssistedFactory

class ProfileActionProvider @AssistedInject constructor(
    private val fetchAvatarUseCase: FetchAvatarUseCase,
    @Assisted defaultContext: Context,
    @param:Assisted val fragmentManager: FragmentManager
) : ActionProvider(defaultContext) {

    @AssistedFactory
    interface Factory {
        fun create(context: Context, fragmentManager: FragmentManager): ProfileActionProvider
    }

    override fun onCreateActionView(): View {
        val binding = MenuAvatarBinding.inflate(LayoutInflater.from(context))

        val isTablet = context.resources.getBoolean(R.bool.is_tablet)
        val isDualScreen = context.packageManager.isDualScreenDevice()

        binding.avatarMenu.setOnClickListener {
            fragmentManager.transactionNow {
                // Tablets that are not dual-screen add the fragment with no container view, so it
                // is not placed in mainContainer; phones and dual-screen devices put it in
                // mainContainer. Both use PROFILE_TAB_TAG.
                if (isTablet && !isDualScreen) {
                    add(ProfileTabFragment::class.java, null, PROFILE_TAB_TAG)
                } else {
                    add(R.id.mainContainer, ProfileTabFragment::class.java, null, PROFILE_TAB_TAG)
                }
            }
        }

        binding.root.apply {
            // A freshly inflated action view is usually not attached yet, so loading waits for
            // attachment; the listener removes itself on first attach, so a later re-attach does
            // not start a second load.
            if (ViewCompat.isAttachedToWindow(this)) loadAvatar(binding)
            else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewDetachedFromWindow(v: View) {}
                    override fun onViewAttachedToWindow(v: View) {
                        this@apply.removeOnAttachStateChangeListener(this)
                        loadAvatar(binding)
                    }
                })
            }
        }

        return binding.root
    }

    private fun loadAvatar(binding: MenuAvatarBinding) {
        // Returns without loading when no lifecycle owner is set on the view tree, leaving the
        // avatar image as inflated.
        val lifecycleOwner = binding.root.findViewTreeLifecycleOwner() ?: return
        lifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the owner drops below RESUMED and restarted on each
            // resume, so the avatar is fetched again after every resume.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val bitmap = fetchAvatarUseCase.execute()
                binding.avatarMenu.setImageBitmap(bitmap)
            }
        }
    }
}
