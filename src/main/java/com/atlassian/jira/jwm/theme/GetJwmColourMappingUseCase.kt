package com.atlassian.jira.jwm.theme

/**
 * The colour that a colour key stands for.
 */
interface GetJwmColourMappingUseCase {
    fun execute(colourKey: String): Int?
}
