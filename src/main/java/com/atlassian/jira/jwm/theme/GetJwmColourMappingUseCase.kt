package com.atlassian.jira.jwm.theme

/**
 * The colour that a business project's colour key stands for, or null for an unknown key.
 */
interface GetJwmColourMappingUseCase {
    fun execute(colourKey: String): Int?
}
