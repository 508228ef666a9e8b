/*
 * Shows the avatar picker as a bottom sheet and lays the avatars out in flexbox rows. A tap is
 * forwarded to the caller and then the sheet closes. The view binding exists only between
 * onCreateView and onDestroyView. bind must be called within that window, with the avatars and the
 * current selection.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.atlassian.android.jira.core.app.databinding.FragmentProjectAvatarPickerBinding
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.features.project.data.ProjectAvatar
import com.atlassian.android.jira.core.features.project.data.ProjectAvatars
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

internal class ProjectAvatarPickerDialogFragment : BaseBottomSheetDialogFragment() {

    var binding: FragmentProjectAvatarPickerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProjectAvatarPickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view hierarchy, so a bind after this point fails
        // its requireNotNull check.
        binding = null
    }

    fun bind(listener: ProjectAvatarPickerListener, projectAvatars: ProjectAvatars, selectedAvatarId: String?) {
        val binding = requireNotNull(binding)

        // Wraps the caller's listener so the sheet dismisses itself right after the selection is
        // passed on.
        val projectAvatarPickerListener = object : ProjectAvatarPickerListener {
            override fun onProjectAvatarSelected(projectAvatar: ProjectAvatar) {
                listener.onProjectAvatarSelected(projectAvatar)
                dismiss()
            }
        }

        // Each bind builds a fresh adapter and layout manager, replacing any set by an earlier
        // call.
        val adapter = ProjectAvatarPickerAdapter(projectAvatarPickerListener)

        binding.avatarPickerRv.apply {
            val layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.FLEX_START
                justifyContent = JustifyContent.FLEX_START
            }

            setLayoutManager(layoutManager)
            setAdapter(adapter)
        }

        adapter.bind(projectAvatars.allProjectAvatars, selectedAvatarId)
    }
}
