package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Provider

class MultiGroupPickerFragmentV2 : BaseBottomSheetDialogFragment() {

    lateinit var viewModelProvider: Provider<GroupSearchViewModel.Factory>

    internal val viewModel: GroupSearchViewModel by viewModels {
        viewModelFactory {
            initializer {
                // Missing arguments or keys fall back to empty lists, so the view model never
                // receives null.
                val selectedGroups = arguments?.let { BundleCompat.getParcelableArrayList(it, SELECTED_GROUPS, Group::class.java) } ?: emptyList()
                val hiddenGroups = arguments?.let { BundleCompat.getParcelableArrayList(it, HIDDEN_GROUPS, Group::class.java) } ?: emptyList()

                viewModelProvider.get().create(selectedGroups, hiddenGroups)
            }
        }
    }

    /**
     * This callback lives only on this instance, not in arguments, so a recreated fragment has
     * none.
     */
    var onSave: ((List<Group>?) -> Unit)? = null

    override fun onAttach(context: Context) {
        // Injection has to run before viewModel is first read, because its initializer calls
        // viewModelProvider, and reading that lateinit field earlier throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JiraTheme {
                    MultiGroupPickerRoute(
                        model = viewModel,
                        onBack = this@MultiGroupPickerFragmentV2::expand,
                        onDone = this@MultiGroupPickerFragmentV2::dismiss
                    )
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This runs on every dismissal, including cancel, and passes null if the state holds no
        // value yet.
        onSave?.invoke(viewModel.state.value?.selectedGroups)
    }

    companion object {
        private const val FIELD_NAME = "FIELD_NAME"
        private const val SELECTED_GROUPS = "SELECTED_GROUPS"
        private const val HIDDEN_GROUPS = "HIDDEN_GROUPS"

        fun newInstance(
            fieldName: String?,
            selectedGroups: List<Group>,
            hiddenGroups: List<Group>
        ) = MultiGroupPickerFragmentV2().apply {
            arguments = bundleOf(
                FIELD_NAME to fieldName,
                SELECTED_GROUPS to ArrayList(selectedGroups),
                HIDDEN_GROUPS to ArrayList(hiddenGroups)
            )
        }
    }
}
