/*
 * Names the two ways an item can be selected: click or Enter.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

enum class SelectionSource { CLICK, ENTER }
