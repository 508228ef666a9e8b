/*
 * Bottom sheet that lists project templates, with a tick on the current one. It holds no data of
 * its own: the host calls bind once the view exists, and bind installs an adapter whose listener
 * forwards picks and learn-more taps to the host. A pick also dismisses the sheet, while a
 * learn-more tap leaves it open.
 */
package com.atlassian.android.jira.core.features.project.presentation.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.common.ui.components.SimpleAdapter
import com.atlassian.android.jira.core.app.databinding.FragmentProjectTemplatesBinding
import com.atlassian.android.jira.core.common.internal.presentation.dialogfragment.sheet.BaseBottomSheetDialogFragment
import com.atlassian.android.jira.core.features.project.data.ProjectTemplate
import com.atlassian.android.jira.core.features.project.presentation.create.ProjectTemplateItemView.ProjectTemplateListener

class ProjectTemplateDialogFragment : BaseBottomSheetDialogFragment() {

    private var binding: FragmentProjectTemplatesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProjectTemplatesBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Does nothing if the view is not created, since binding is null then. The host's listener is
     * wrapped so a pick dismisses the sheet after forwarding. A learn-more tap only forwards,
     * which leaves the sheet beneath the onboarding screen.
     */
    fun bind(
        selectedProjectTemplate: ProjectTemplate,
        projectTemplates: List<ProjectTemplate>,
        listener: ProjectTemplateListener?
    ) {
        binding?.projectTemplatesRv?.adapter = ProjectTemplatesAdapter(
            selectedProjectTemplate = selectedProjectTemplate,
            projectTemplates = projectTemplates,
            listener = object : ProjectTemplateListener {
                override fun onProjectTemplateSelected(projectTemplate: ProjectTemplate) {
                    listener?.onProjectTemplateSelected(projectTemplate)
                    dismiss()
                }

                override fun onProjectTemplateLearnMore(
                    projectTemplate: ProjectTemplate,
                    viewPositionX: Int,
                    viewPositionY: Int
                ) {
                    listener?.onProjectTemplateLearnMore(
                        projectTemplate,
                        viewPositionX,
                        viewPositionY
                    )
                }
            }
        )
    }

    /**
     * A row is marked selected when its template equals selectedProjectTemplate.
     */
    private class ProjectTemplatesAdapter(
        val selectedProjectTemplate: ProjectTemplate,
        projectTemplates: List<ProjectTemplate>,
        val listener: ProjectTemplateListener?
    ) : SimpleAdapter<ProjectTemplate, ProjectTemplateItemView>(projectTemplates) {

        override fun bindView(view: ProjectTemplateItemView, position: Int) {
            val projectTemplate = getItemAt(position)
            view.bind(projectTemplate, projectTemplate == selectedProjectTemplate)
        }

        override fun createView(parent: ViewGroup, viewType: Int): ProjectTemplateItemView {
            return ProjectTemplateItemView(parent.context)
        }

        /**
         * The listener is attached only while a row is on screen and cleared when it leaves, so
         * rows off screen cannot forward clicks.
         */
        override fun onViewAttachedToWindow(holder: SimpleAdapter.ExtendedViewHolder<ProjectTemplateItemView>) {
            holder.getItemView().listener = listener
        }

        override fun onViewDetachedFromWindow(holder: SimpleAdapter.ExtendedViewHolder<ProjectTemplateItemView>) {
            holder.getItemView().listener = null
        }
    }
}
