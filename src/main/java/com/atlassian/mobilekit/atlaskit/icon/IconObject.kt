/*
 * Maps string identifiers to drawable resource ids through two exact-match lookups, one for object
 * type names and one for product ids. Both return null for any string they do not list, so callers
 * must supply their own fallback icon.
 */
package com.atlassian.mobilekit.atlaskit.icon

import com.atlassian.mobilekit.module.atlaskit.R

/**
 * Holds no state, and matching is case-sensitive, so "schema:blogposting" falls to the else branch
 * and yields null.
 */
object IconObject {
    /** Mapping of `icon object` type names to resource ids. */
    fun getIconResourceNullable(typeName: String): Int? = when (typeName) {
        "schema:BlogPosting" -> R.drawable.ak_icon_object_blog
        "schema:DigitalDocument" -> R.drawable.ak_icon_object_generic_document
        "schema:TextDigitalDocument" -> R.drawable.ak_icon_object_page
        "atlassian:Task" -> R.drawable.ak_icon_object_task
        "atlassian:SourceCodeCommit" -> R.drawable.ak_icon_object_commit
        "atlassian:SourceCodeReference" -> R.drawable.ak_icon_object_branch
        "atlassian:SourceCodeRepository" -> R.drawable.ak_icon_object_source_code
        "atlassian:SourceCodePullRequest" -> R.drawable.ak_icon_object_pull_request
        "atlassian:Project" -> R.drawable.ak_people_group_themed
        "atlassian:Template" -> R.drawable.ak_document_filled_themed
        else -> null
    }

    /** Mapping of product icon ids to resource ids. */
    fun getProductIconResourceNullable(id: String): Int? = when (id) {
        "https://www.atlassian.com/#Confluence" -> R.drawable.product_confluence
        "https://www.atlassian.com/#Jira" -> R.drawable.product_jira
        else -> null
    }
}
