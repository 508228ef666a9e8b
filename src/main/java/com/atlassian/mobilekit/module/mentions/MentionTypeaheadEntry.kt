package com.atlassian.mobilekit.module.mentions

/**
 * One row of the mention typeahead.
 */
data class MentionTypeaheadEntry(val mention: Mention)
