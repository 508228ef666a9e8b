/*
 * One row in the template sheet. It shows a template's name, description and icon, plus a tick
 * when it is the selected one, and reports row taps and learn-more taps to a listener. The
 * listener is read at tap time, so taps are ignored while it is null; the adapter sets and clears
 * it as rows attach and detach.
 */
package com.atlassian.android.jira.core.features.project.presentation.create

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewProjectTemplateItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.colorFor
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.features.project.data.ProjectTemplate

class ProjectTemplateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Key-line dimension used for the left, right and bottom padding; the top has none.
     */
    val padding by dimenFor(R.dimen.key_line)

    private val binding = ViewProjectTemplateItemBinding.inflate(layoutInflater, this)

    var listener: ProjectTemplateListener? = null
    private var projectTemplate: ProjectTemplate? = null

    init {
        // Rows fill the parent's width and wrap their content height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(padding.toInt(), 0, padding.toInt(), padding.toInt())
    }

    fun bind(projectTemplate: ProjectTemplate, selected: Boolean) {
        this.projectTemplate = projectTemplate

        binding.templateTitleTv.text = projectTemplate.name
        binding.templateDescriptionTv.text = projectTemplate.description
        // mutate gives this row its own drawable state, so the tint does not spread to other users
        // of the same drawable.
        val tintedDrawable = binding.templateTickIv.drawable.mutate()

        DrawableCompat.setTint(tintedDrawable, colorFor(R.color.B400).value)
        binding.templateTickIv.visibility = if (selected) VISIBLE else GONE
        binding.projectTemplateIv.setContainerAvatar(projectTemplate.iconUrl.toString())
        // The listeners are replaced on each bind, so a recycled row reports the template last
        // bound to it.
        this.setOnClickListener {
            listener?.onProjectTemplateSelected(projectTemplate)
        }
        binding.templateLearnMoreTv.setOnClickListener {
            val learnMoreLocation = ViewUtils.getLocationInWindow(binding.templateLearnMoreTv)

            // Centre of the learn-more view in window coordinates; for example, x 200 with width
            // 80 gives 240.
            val viewPositionX = learnMoreLocation[0] + (binding.templateLearnMoreTv.width / 2)
            val viewPositionY = learnMoreLocation[1] + (binding.templateLearnMoreTv.height / 2)

            listener?.onProjectTemplateLearnMore(projectTemplate, viewPositionX, viewPositionY)
        }
    }

    /**
     * Implemented by CreateProjectFragment and by the wrapper in ProjectTemplateDialogFragment.
     */
    interface ProjectTemplateListener {
        fun onProjectTemplateSelected(projectTemplate: ProjectTemplate)

        fun onProjectTemplateLearnMore(
            projectTemplate: ProjectTemplate,
            viewPositionX: Int,
            viewPositionY: Int
        )
    }
}
