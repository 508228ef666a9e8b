/*
 * Holds an in-memory emoji set, sorted once at construction, and answers lookups by short name,
 * id, fallback, category, ASCII form and free text through indexes built in one pass. buildIndexes
 * walks the sorted list once: searchable emojis feed the text, category and ASCII indexes, every
 * emoji and its other skin variants feed the exact-match indexes, and ids named as frequent are
 * collected separately. Frequent emojis are placed at the front of the searchable list and get
 * their own ranked index. A free-text query is split on whitespace, underscore and hyphen,
 * queryByName runs per word, and only emojis found for every word are kept.
 */
package com.atlassian.mobilekit.module.emoji

import android.util.Pair
import com.atlassian.mobilekit.module.emoji.cache.Index
import com.atlassian.mobilekit.module.emoji.cache.MapIndex
import com.atlassian.mobilekit.module.emoji.cache.StringPrefixIndex
import java.util.Collections
import java.util.regex.Pattern

open class BaseEmojiProvider(data: List<Emoji>?, frequent: List<String>? = emptyList()) : EmojiProvider {

    /**
     * ArrayList copies the given list, so the sort in init does not reorder the caller's list.
     */
    private val emojis: MutableList<Emoji> = ArrayList(data ?: emptyList())
    /**
     * All searchable emojis
     */
    private val searchableEmojis: MutableList<Emoji> = ArrayList()

    /** indexes */
    private val shortNameIndex: Index<String, Emoji> = MapIndex()
    private val shortNamePrefix: Index<String, Emoji> = StringPrefixIndex()
    /**
     * The exact indexes also receive non-searchable emojis and skin variants, so lookups by short
     * name, id or fallback can find them.
     */
    private val shortNameExactIndex: Index<String, Emoji> = MapIndex()
    private val idIndex: Index<String, Emoji> = MapIndex()
    private val categoryIndex: Index<Category, Emoji> = MapIndex()
    private val nameIndex: Index<String, Emoji> = StringPrefixIndex()
    /**
     * Each value pairs an emoji with its position in the frequent list, which ranks frequent
     * matches.
     */
    private val frequentIndex: Index<String, Pair<Emoji, Int>> = StringPrefixIndex()
    private val asciiIndex: Index<String, Emoji> = MapIndex()
    private val fallbackIndex: Index<String, Emoji> = MapIndex()

    init {
        // Sorting first means every index receives emojis in EmojiComparator order.
        Collections.sort(emojis, EmojiComparator())
        buildIndexes(frequent ?: emptyList())
    }

    override fun getAll(): List<Emoji> {
        return searchableEmojis
    }

    private fun buildIndexes(frequent: List<String>) {
        // Faster lookup of frequent ids
        val frequentIds = LinkedHashMap<String, Emoji?>().apply {
            frequent.forEach {
                put(it, null)
            }
        }

        val searchables = mutableListOf<Emoji>()
        emojis.forEach { emoji ->
            if (frequentIds.containsKey(emoji.id)) {
                frequentIds[emoji.id] = emoji
            }

            if (emoji.isSearchable) {
                val shortName: String = emoji.shortName
                val shortNameWithoutColons = cutColons(shortName)

                shortNameIndex.put(shortName, emoji)
                shortNamePrefix.put(shortNameWithoutColons, emoji)
                nameIndex.put(emoji.name, emoji)
                categoryIndex.put(emoji.category, emoji)

                emoji.ascii.forEach { asciiName ->
                    asciiIndex.put(asciiName, emoji)
                }

                // Frequent emojis are held back here because initFrequentEmojis adds them ahead of
                // the rest.
                if (!frequentIds.containsKey(emoji.id)) {
                    searchables.add(emoji)
                }
            }

            addToExplicitIndexes(emoji)

            // The identity check keeps the base emoji from being put into the explicit indexes a
            // second time when it appears among its own variants.
            emoji.skinVariants
                .filter { it !== emoji }
                .forEach(::addToExplicitIndexes)
        }

        // Called before addAll so frequent emojis come first in getAll.
        initFrequentEmojis(frequentIds)
        searchableEmojis.addAll(searchables)
    }

    private fun initFrequentEmojis(frequent: Map<String, Emoji?>) {
        // i follows the caller's frequent order, not the sort: frequent ids [b, a] give b rank 0
        // and a rank 1.
        frequent.values.filterNotNull().forEachIndexed { i, emoji ->
            searchableEmojis.add(emoji)
            frequentIndex.put(emoji.name, Pair(emoji, i))
            categoryIndex.put(Category.FREQUENT, emoji)
        }
    }

    private fun addToExplicitIndexes(each: Emoji) {
        shortNameExactIndex.put(each.shortName, each)
        idIndex.put(each.id, each)
        each.fallback?.let { fallbackIndex.put(it, each) }
    }

    /**
     * The set keeps insertion order, so an emoji found by an earlier step keeps its earlier place:
     * frequent matches, then the exact colon short name, then short-name prefix, then name prefix.
     */
    override fun queryByName(query: String): List<Emoji> {
        val result = mutableSetOf<Emoji>()

        appendFrequentEmojis(result, query)

        // For query "smile" this looks up the key ":smile:".
        val startsWithCurrentWord = ":$query"
        val matchByShortName = shortNameIndex.select("$startsWithCurrentWord:")
        appendAll(result, matchByShortName)

        val startsWithMatch = shortNamePrefix.select(query)
        appendAll(result, startsWithMatch)

        val namePrefixMatch = nameIndex.select(query)
        appendAll(result, namePrefixMatch)

        return ArrayList(result)
    }

    private fun appendFrequentEmojis(result: MutableSet<Emoji>, query: String) {
        val frequentEmojis = frequentIndex.select(query).flatten().sortedWith(EmojiComparatorByFrequency()).map { it.first }
        result.addAll(frequentEmojis)
    }

    private fun appendAll(result: MutableSet<Emoji>, select: Collection<List<Emoji>>) {
        // Within one step the order comes from EmojiComparator, not from the index.
        val emojis = select.flatten().sortedWith(EmojiComparator())
        result.addAll(emojis)
    }

    override fun queryByShortName(shortName: String): Emoji? {
        return getFirstOrNull(shortName, shortNameExactIndex)
    }

    /**
     * Takes the first emoji of the first list returned; null when no list is returned or that list
     * is empty.
     */
    private fun <T : Any> getFirstOrNull(query: T, index: Index<T, Emoji>): Emoji? {
        val matches: Collection<List<Emoji>?>? = index.select(query)
        if (matches != null && matches.isNotEmpty()) {
            val list: List<Emoji>? = matches.iterator().next()
            if (list != null && list.isNotEmpty()) {
                return list[0]
            }
        }
        return null
    }

    override fun queryById(id: String): Emoji? {
        return getFirstOrNull(id, idIndex)
    }

    override fun queryByFallback(fallback: String): Emoji? {
        return getFirstOrNull(fallback, fallbackIndex)
    }

    override fun queryByCategory(category: Category): List<Emoji> {
        // A read-only view; the FREQUENT category holds the frequent emojis in rank order.
        val list: List<Emoji>? = categoryIndex[category]

        return if (list == null) {
            emptyList()
        } else {
            Collections.unmodifiableList(list)
        }
    }

    open fun queryByAscii(query: String): Emoji? {
        // For query ")" the index is tried with ")" and then with ":)".
        val equalSmileyRepresentation = ":$query"
        return getFirstOrNull(query, asciiIndex) ?: getFirstOrNull(equalSmileyRepresentation, asciiIndex)
    }

    override fun query(query: String?): List<Emoji> {
        // A blank query returns the full searchable list, frequent emojis first.
        if (query.isNullOrBlank()) {
            return getAll()
        }

        // An exact ASCII hit skips word matching.
        queryByAscii(query)?.let {
            return listOf(it)
        }

        // For "thumbs_up" this gives the words "thumbs" and "up".
        val words: Array<String> = tokenizer.split(query)
        val allWords = ArrayList<List<Emoji>>(words.size)

        for (word in words) {
            val matcher = queryByName(word)
            allWords.add(matcher)
        }

        // A query made only of separators, such as "-", splits into no words and returns nothing.
        if (allWords.isEmpty()) {
            return emptyList()
        } else {
            // intersect keeps the receiver's order, so results follow the first word's ranking,
            // narrowed to emojis every later word also matched.
            return allWords.reduce { acc, list ->
                acc.intersect(list.toSet()).toList()
            }
        }
    }

    private class EmojiComparatorByFrequency : Comparator<Pair<Emoji, Int>> {
        override fun compare(lhs: Pair<Emoji, Int>, rhs: Pair<Emoji, Int>): Int {
            // Ranks are list positions, so a lower rank sorts first.
            return lhs.second - rhs.second
        }
    }

    class EmojiComparator : Comparator<Emoji> {
        /**
         * Higher type ordinal first, then ascending order, then category ordinal with null
         * categories last.
         */
        private val delegate = compareByDescending<Emoji> { it.type.ordinal }
            .thenBy { it.order }
            .thenBy(nullsLast()) { emoji -> emoji.category?.ordinal } // category may be null, so handle NULLs

        override fun compare(lhs: Emoji, rhs: Emoji): Int {
            return delegate.compare(lhs, rhs)
        }
    }

    companion object {
        private val tokenizer = Pattern.compile("\\s|_|-")

        private fun withinColons(shortName: String): Boolean {
            // The length check keeps "::" from being cut to an empty name; first() throws on an
            // empty string.
            return shortName.first() == ':' && shortName.length > 2 && shortName.last() == ':'
        }

        fun cutColons(shortName: String): String {
            // ":smile:" becomes "smile", while "smile" and "::" are returned unchanged.
            return if (withinColons(shortName)) shortName.substring(1, shortName.length - 1) else shortName
        }
    }
}
