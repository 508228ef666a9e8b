/*
 * Rewrites pasted content so that URLs in text become links. It walks every node through
 * mapFragment and replaces each text node that is not inside a code block with a list of pieces.
 * Plain text between matches is kept, mailto matches become link-marked text, and other matches
 * become inline card nodes. A match that starts inside a Windows-style file path is left as text.
 * Any node throws if the schema lacks the link mark or the inline card node.
 */
package com.atlassian.mobilekit.components.clipboard.preprocess

import com.atlassian.mobilekit.adf.schema.marks.LinkMarkSupport
import com.atlassian.mobilekit.adf.schema.nodes.CodeBlock
import com.atlassian.mobilekit.adf.schema.nodes.InlineCardNodeSupport
import com.atlassian.mobilekit.components.util.Match
import com.atlassian.mobilekit.components.util.linkifyMatch
import com.atlassian.mobilekit.components.util.mapFragment
import com.atlassian.mobilekit.components.util.normalizeUrl
import com.atlassian.mobilekit.components.util.shouldAutoLinkifyMatch
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Node

object LinkClipboardProcessor : ClipboardProcessor {
    /**
     * Matches a drive letter or a leading backslash, an optional folder segment ending in a
     * backslash, then a name without spaces.
     */
    private val FILEPATH_REGEXP = Regex("([a-zA-Z]:|\\\\)([^/:*?<>\"|]+\\\\)?([^/:*?<>\"| ]+(?=\\s?))?")

    override fun process(fragment: Fragment): Fragment {
        return mapFragment(fragment, { node, parent, _ ->
            val isLinkify = parent !is CodeBlock
            val link = node.type.schema.marks[LinkMarkSupport.name]
            val smartlinkNode = node.type.schema.nodes[InlineCardNodeSupport.name]
                ?: throw IllegalArgumentException("Smartlink not in schema - unable to linkify content")

            link ?: throw IllegalArgumentException("Link not in schema - unable to linkify content")

            if (isLinkify && node.isText) {
                val output = mutableListOf<Node>()
                // Offset in text up to which output has already been emitted; each accepted match
                // moves it to match.lastIndex.
                var pos = 0

                val text = node.text!!
                val autoLinkifyMatches = text.findLinkMatches()
                    .filter { shouldAutoLinkifyMatch(it) }
                val filepathsMatches = text.findFilepaths()

                autoLinkifyMatches.forEach { match ->
                    /**
                     * Very important here that the matches don't cover a filepath as links should be only for legitimate urls.
                     * E.g "C:\Projects\sample-app\android"
                     * Without this, the file path would match the regex, and then `sample-app\android` would be made into a link.
                     */
                    if (isLinkInMatches(match.index, filepathsMatches)) {
                        return@forEach
                    }

                    // Keeps the text between the previous match and this one with its original
                    // marks. For "see example.com now", a match at 4..15 yields "see ", then the
                    // link, and later the cut from 15 gives " now".
                    if (match.index > 0) {
                        output.add(node.cut(from = pos, to = match.index))
                    }

                    val linkNode =
                        if (match.url.startsWith("mailto:") && link.isInSet(node.marks) == null) {
                            // Email addresses become a link mark instead of an inline card
                            val cutNode = node.cut(from = match.index, to = match.lastIndex)
                            // The new link mark is added to the node's existing marks, so
                            // formatting such as bold survives.
                            cutNode.mark(
                                mark =
                                    LinkMarkSupport.create(link, LinkMarkSupport.attrsForHref(href = match.url.normalizeUrl()))
                                        .addToSet(
                                            set = node.marks,
                                        ),
                            )
                        } else {
                            // Inline cards carry only the normalised URL; the text's marks are not
                            // copied.
                            InlineCardNodeSupport.create(
                                smartlinkNode,
                                InlineCardNodeSupport.attrsForUrl(url = match.url.normalizeUrl()),
                                null,
                                emptyList(),
                            )
                        }

                    output.add(linkNode)
                    pos = match.lastIndex
                }

                // Emits the remainder after the last accepted match; with no matches this is the
                // whole text.
                if (pos < text.length) {
                    output.add(node.cut(from = pos))
                }

                // The returned list replaces the single text node in the mapped fragment.
                output
            } else {
                listOf(node)
            }
        })
    }

    internal fun String?.findLinkMatches(): List<Match> {
        // Null or empty text returns no matches without calling linkifyMatch.
        if (this == null || this.isEmpty()) {
            return emptyList()
        }
        return linkifyMatch(this)
    }

    internal fun String.findFilepaths(): List<IntRange> {
        return FILEPATH_REGEXP.findAll(this)
            .mapNotNull {
                val filePathRange = it.range
                // If the filepath length is less than the max filepath length supported by Windows, match it
                if ((filePathRange.last - filePathRange.first) < 260) {
                    filePathRange
                } else {
                    null
                }
            }
            .toList()
    }

    internal fun isLinkInMatches(linkStart: Int, matchesList: List<IntRange>): Boolean {
        matchesList.forEach {
            // The start must lie in [first, last): with range 0..20, a link at 12 is skipped, but
            // one at exactly 20 is not.
            if (linkStart >= it.first && linkStart < it.last) {
                return true
            }
        }
        return false
    }
}
