/*
 * Shows the libraries the app credits. readLibraries parses a bundled JSON asset with Gson into
 * Libraries, LibraryAdapter renders each entry as one row in a vertical RecyclerView, and tapping
 * a row opens that library's licence URL with a view intent. The toolbar back arrow goes to the
 * injected BackNavigationManager. As in the about screen, the binding lives only between
 * onCreateView and onDestroyView. The asset is read and parsed on the calling thread every time
 * the view is created.
 */
package com.atlassian.android.jira.core.features.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentAboutAttributionBinding
import com.atlassian.android.jira.core.app.databinding.ViewAboutAttributionBinding
import com.atlassian.jira.infrastructure.navigation.BackNavigationManager
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.Gson
import java.io.IOException

private const val TAG = "AttributionActivity"

/**
 * Path relative to the app's assets folder; its expected shape is sketched above Libraries.
 */
private const val LICENSES_JSON_FILE = "licenses.json"

/**
 * Lists the libraries the app uses, read from the [LICENSES_JSON_FILE] asset; tapping one opens
 * its licence.
 */
class AttributionFragment(
    private val backNavigationManager: BackNavigationManager
) : Fragment() {

    private var binding: FragmentAboutAttributionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentAboutAttributionBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        with(binding.titleTb.titleTb) {
            setTitle(R.string.about_attribution_title)
            setNavigationIcon(R.drawable.jira_ic_up)
            setNavigationOnClickListener { backNavigationManager.handleBackPress() }
        }
        binding.attributions.layoutManager = LinearLayoutManager(requireContext())
        // The list is read once per view creation and stays fixed for the adapter's life; an
        // unreadable asset leaves the list empty rather than failing the screen.
        binding.attributions.adapter = LibraryAdapter(readLibraries())
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * An unreadable asset gives an empty list.
     */
    private fun readLibraries(): List<Library> = try {
        // The reader decodes as UTF-8, and use closes it whether parsing finishes or throws.
        requireContext().assets.open(LICENSES_JSON_FILE).reader().use {
            // fromJson returns null for empty input, and Gson can leave the libraries field null
            // when the key is absent despite its non-null type; the safe call plus orEmpty turns
            // both cases into an empty list.
            Gson().fromJson(it, Libraries::class.java)?.libraries.orEmpty()
        }
    } catch (e: IOException) {
        // Logs through the safe logger with the exception attached, then falls back to no entries.
        Sawyer.safe.e(TAG, e, "Could not read $LICENSES_JSON_FILE")
        emptyList()
    }

    /**
     * Inner so the row click can call the fragment's startActivity.
     */
    private inner class LibraryAdapter(
        private val libraries: List<Library>
    ) : RecyclerView.Adapter<LibraryViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LibraryViewHolder(ViewAboutAttributionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = libraries.size

        override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
            // The listener captures this position's entry, so a recycled holder gets its listener
            // replaced on every bind and never opens a stale licence.
            val library = libraries[position]
            holder.binding.root.text = library.libraryName
            holder.binding.root.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(library.licenseUrl)))
            }
        }
    }

    /**
     * Its root view is the row itself; the adapter sets the library name directly on it.
     */
    private class LibraryViewHolder(val binding: ViewAboutAttributionBinding) : RecyclerView.ViewHolder(binding.root)
}
