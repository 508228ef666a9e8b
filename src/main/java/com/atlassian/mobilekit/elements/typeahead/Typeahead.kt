/*
 * Contract for a typeahead that is attached to a listener, checks each selection change for
 * matches, and is later detached.
 */
package com.atlassian.mobilekit.elements.typeahead

import com.atlassian.mobilekit.module.editor.SelectionChangedEvent

interface Typeahead<T> {

    fun checkForMatches(changedEvent: SelectionChangedEvent): Boolean

    fun onAttach(listener: TypeaheadListener)

    fun onDetach()
}
