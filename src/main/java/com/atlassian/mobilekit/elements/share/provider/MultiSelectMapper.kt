/*
 * Declares the single conversion from a share recipient to the item shown in a multi-select list.
 */
package com.atlassian.mobilekit.elements.share.provider

import com.atlassian.mobilekit.elements.share.Recipient
import com.atlassian.mobilekit.module.atlaskit.components.multiselect.MultiSelectItem

interface MultiSelectMapper {
    fun recipientToMultiSelectItem(recipient: Recipient): MultiSelectItem
}
