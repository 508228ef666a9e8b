/*
 * Callbacks for a tap on an attachment item and on its remove control.
 */
package com.atlassian.mobilekit.module.feedback

import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri

interface ItemClickListener {
    fun onItemClicked(data: MediaUri)
    fun onRemoveClicked(data: MediaUri)
}
