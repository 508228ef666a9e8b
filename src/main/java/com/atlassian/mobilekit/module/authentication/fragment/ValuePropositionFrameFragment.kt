/*
 * Shows one onboarding frame: an image, a title and an optional subtitle, taken from the
 * OnBoardingFrame that newInstance puts into the arguments. onCreateView inflates the layout,
 * binds the three views, then reads the frame and applies it, and it must keep that order because
 * setFrame writes to the lateinit views. The frame's image, title and subtitle are used as
 * resource ids.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.R

class ValuePropositionFrameFragment : Fragment() {
    private lateinit var frameImage: ImageView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // container; the lint suppression above covers this.
        val rootView = inflater.inflate(R.layout.auth_value_proposition_frame, null)
        loadViews(rootView!!)
        // requireArguments throws if the fragment was not created through newInstance, and
        // setFrame's !! throws if the frame key is missing.
        setFrame(requireArguments().getParcelable(
            KEY_FRAME
        ))

        return rootView
    }

    private fun loadViews(root: View) {
        frameImage = root.findViewById(R.id.value_prop_image)
        title = root.findViewById(R.id.value_prop_title)
        subtitle = root.findViewById(R.id.value_prop_subtitle)
    }

    private fun setFrame(frame: OnBoardingFrame?) {
        frameImage.setImageResource(frame!!.frameImage)
        title.setText(frame.title)
        val subtitleResource = frame.subtitle

        // -1 marks a frame without subtitle
        if (subtitleResource != -1) {
            subtitle.setText(subtitleResource)
            subtitle.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a frame without a subtitle leaves no empty space
            // below the title.
            subtitle.visibility = View.GONE
        }

    }

    companion object {
        /**
         * Private, so only newInstance can write the frame that onCreateView reads.
         */
        private const val KEY_FRAME = "KEY_FRAME"

        fun newInstance(frame: OnBoardingFrame): ValuePropositionFrameFragment {
            val valuePropositionFrameFragment = ValuePropositionFrameFragment()

            val arguments = Bundle()
            arguments.putParcelable(KEY_FRAME, frame)
            valuePropositionFrameFragment.arguments = arguments

            return valuePropositionFrameFragment
        }
    }
}
