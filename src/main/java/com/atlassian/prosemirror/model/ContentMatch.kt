/*
 * Compiles a content expression into a deterministic automaton of ContentMatch states and answers
 * questions against it. parse tokenizes the string, parses it by precedence into an Expr tree,
 * builds an NFA of numbered nodes with epsilon edges, and turns that into states by subset
 * construction. It then rejects any state that can neither end nor be filled. A state walks
 * children type by type, finds filler content and searches for wrapper types, caching the wrapper
 * results on itself.
 */
package com.atlassian.prosemirror.model

/**
 * A state of the automaton built from a node type's content expression ("paragraph+",
 * "(heading | paragraph)*", "inline{1,3}" ...).
 */
class ContentMatch(val validEnd: Boolean) {
    /**
     * Edges are kept in insertion order; matchType and defaultType take the first fitting edge,
     * and dfa gives a state at most one edge per type.
     */
    internal val next = mutableListOf<Pair<NodeType, ContentMatch>>()
    /**
     * Flat pairs of target type and result, a null result included, so each target is computed
     * once per state.
     */
    private val wrapCache = mutableListOf<Any?>()

    fun matchType(type: NodeType): ContentMatch? = next.firstOrNull { it.first == type }?.second

    fun matchFragment(frag: Fragment, start: Int = 0, end: Int = frag.childCount): ContentMatch? {
        var cur: ContentMatch? = this
        var i = start
        // Stops with null at the first child whose type has no edge: for 'paragraph+' with
        // children paragraph and heading, it yields null.
        while (cur != null && i < end) cur = cur.matchType(frag.child(i++).type)
        return cur
    }

    /**
     * Judged by the first edge alone; parse rejects mixing inline and block names, so all the
     * edges agree.
     */
    val inlineContent: Boolean get() = next.isNotEmpty() && next[0].first.isInline

    /**
     * The first type that can appear here that is no text and has no required attributes.
     */
    val defaultType: NodeType?
        get() = next.firstOrNull { !(it.first.isText || it.first.hasRequiredAttrs()) }?.first

    fun compatible(other: ContentMatch): Boolean =
        next.any { a -> other.next.any { b -> a.first == b.first } }

    /**
     * Content to insert before [after] (from [startIndex]) so that the result is valid, or null.
     */
    fun fillBefore(after: Fragment, toEnd: Boolean = false, startIndex: Int = 0): Fragment? {
        // Depth-first search over edges to generatable types, where seen stops cycles such as the
        // one in 'paragraph*'. If after already fits from this state, the result is an empty
        // fragment.
        val seen = mutableListOf(this)
        fun search(match: ContentMatch, types: List<NodeType>): Fragment? {
            val finished = match.matchFragment(after, startIndex)
            if (finished != null && (!toEnd || finished.validEnd)) {
                return Fragment.from(types.map { it.createAndFill()!! })
            }
            for ((type, next) in match.next) {
                if (!(type.isText || type.hasRequiredAttrs()) && !seen.contains(next)) {
                    seen.add(next)
                    val found = search(next, types + type)
                    if (found != null) return found
                }
            }
            return null
        }
        return search(this, emptyList())
    }

    /**
     * The wrapping node types that allow a node of [target] type here, or null.
     */
    fun findWrapping(target: NodeType): List<NodeType>? {
        // Linear scan of the flat cache, stepping over target/result pairs.
        var i = 0
        while (i < wrapCache.size) {
            if (wrapCache[i] == target) {
                @Suppress("UNCHECKED_CAST")
                return wrapCache[i + 1] as List<NodeType>?
            }
            i += 2
        }
        val computed = computeWrapping(target)
        wrapCache.add(target)
        wrapCache.add(computed)
        return computed
    }

    /**
     * Breadth-first, so the shortest wrapper chain is found first, and each type name is tried
     * once. Below the first level, a wrapper must be able to end right after holding its one
     * child, which next.validEnd checks.
     */
    private fun computeWrapping(target: NodeType): List<NodeType>? {
        data class Active(val match: ContentMatch, val type: NodeType?, val via: Active?)
        val seen = mutableSetOf<String>()
        val active = ArrayDeque<Active>()
        active.add(Active(this, null, null))
        while (active.isNotEmpty()) {
            val current = active.removeFirst()
            val match = current.match
            if (match.matchType(target) != null) {
                val result = mutableListOf<NodeType>()
                var obj: Active? = current
                // Follows via links back to the start, whose type is null, then reverses the list
                // so the outermost wrapper comes first.
                while (obj?.type != null) {
                    result.add(obj.type!!)
                    obj = obj.via
                }
                return result.reversed()
            }
            for ((type, next) in match.next) {
                if (!type.isLeaf && !type.hasRequiredAttrs() && !seen.contains(type.name) &&
                    (current.type == null || next.validEnd)
                ) {
                    active.add(Active(type.contentMatch, type, current))
                    seen.add(type.name)
                }
            }
        }
        return null
    }

    val edgeCount: Int get() = next.size

    fun edge(n: Int): Pair<NodeType, ContentMatch> = next.getOrNull(n) ?: throw IndexOutOfBoundsException("There's no ${n}th edge in this content match")

    /**
     * Numbers states in depth-first order and marks valid ends with *: 'paragraph+' prints '0
     * paragraph->1' and '1* paragraph->1'.
     */
    override fun toString(): String {
        val seen = mutableListOf<ContentMatch>()
        fun scan(m: ContentMatch) {
            seen.add(m)
            for ((_, n) in m.next) if (!seen.contains(n)) scan(n)
        }
        scan(this)
        return seen.mapIndexed { i, m ->
            var out = i.toString() + (if (m.validEnd) "*" else " ") + " "
            out += m.next.joinToString(", ") { (t, n) -> t.name + "->" + seen.indexOf(n) }
            out
        }.joinToString("\n")
    }

    companion object {
        /**
         * Accepts only an empty fragment; parse returns it for an expression with no tokens.
         */
        val empty = ContentMatch(true)

        fun parse(string: String, nodeTypes: Map<String, NodeType>): ContentMatch {
            val stream = TokenStream(string, nodeTypes)
            if (stream.next == null) return empty
            val expr = parseExpr(stream)
            if (stream.next != null) stream.err("Unexpected trailing text")
            val match = dfa(nfa(expr))
            checkForDeadEnds(match, stream)
            return match
        }
    }
}

private class TokenStream(val string: String, val nodeTypes: Map<String, NodeType>) {
    /**
     * Set by the first name resolved; every later type must have the same inline flag.
     */
    var inline: Boolean? = null
    var pos = 0
    /**
     * Tokens are word runs or single punctuation characters, with whitespace dropped:
     * 'inline{1,3}' gives inline, {, 1, ,, 3, }.
     */
    val tokens: List<String> = Regex("""\w+|[^\w\s]""").findAll(string).map { it.value }.toList()

    val next: String? get() = tokens.getOrNull(pos)

    fun eat(tok: String): Boolean = if (next == tok) {
        pos++
        true
    } else false

    fun err(str: String): Nothing = throw SyntaxException("$str (in content expression '$string')")
}

class SyntaxException(message: String) : IllegalArgumentException(message)

private sealed class Expr {
    class Choice(val exprs: List<Expr>) : Expr()
    class Seq(val exprs: List<Expr>) : Expr()
    class Plus(val expr: Expr) : Expr()
    class Star(val expr: Expr) : Expr()
    class Opt(val expr: Expr) : Expr()
    class Range(val min: Int, val max: Int, val expr: Expr) : Expr()
    class Name(val value: NodeType) : Expr()
}

/**
 * Choice binds loosest, then sequence, then postfix operators, so 'a b | c' is (a b) | c.
 */
private fun parseExpr(stream: TokenStream): Expr {
    val exprs = mutableListOf<Expr>()
    do {
        exprs.add(parseExprSeq(stream))
    } while (stream.eat("|"))
    return if (exprs.size == 1) exprs[0] else Expr.Choice(exprs)
}

private fun parseExprSeq(stream: TokenStream): Expr {
    val exprs = mutableListOf<Expr>()
    do {
        exprs.add(parseExprSubscript(stream))
    } while (stream.next != null && stream.next != ")" && stream.next != "|")
    return if (exprs.size == 1) exprs[0] else Expr.Seq(exprs)
}

/**
 * Postfix operators stack left to right: 'a+?' becomes Opt(Plus(a)).
 */
private fun parseExprSubscript(stream: TokenStream): Expr {
    var expr = parseExprAtom(stream)
    while (true) {
        expr = when {
            stream.eat("+") -> Expr.Plus(expr)
            stream.eat("*") -> Expr.Star(expr)
            stream.eat("?") -> Expr.Opt(expr)
            stream.eat("{") -> parseExprRange(stream, expr)
            else -> break
        }
    }
    return expr
}

private fun parseNum(stream: TokenStream): Int {
    val result = stream.next?.toIntOrNull() ?: stream.err("Expected number, got '${stream.next}'")
    // The token is consumed only after it has parsed as a number, since err throws.
    stream.pos++
    return result
}

private fun parseExprRange(stream: TokenStream, expr: Expr): Expr {
    val min = parseNum(stream)
    var max = min
    if (stream.eat(",")) {
        // '{2}' means exactly 2, '{2,}' gives max -1 for no upper bound, and '{2,4}' means two to
        // four.
        max = if (stream.next != "}") parseNum(stream) else -1
    }
    if (!stream.eat("}")) stream.err("Unclosed braced range")
    return Expr.Range(min, max, expr)
}

private fun resolveName(stream: TokenStream, name: String): List<NodeType> {
    val types = stream.nodeTypes
    types[name]?.let { return listOf(it) }
    // a name this schema has no node or group for matches nothing: content expressions name the
    // nodes that only some schemas register
    return types.values.filter { it.groups.contains(name) }
}

private fun parseExprAtom(stream: TokenStream): Expr {
    if (stream.eat("(")) {
        val expr = parseExpr(stream)
        if (!stream.eat(")")) stream.err("Missing closing paren")
        return expr
    }
    val next = stream.next
    // Tokens are single non-word characters or whole words, so a token that is not exactly one
    // non-word character is a name. A group name yields a Choice of its member types.
    if (next != null && Regex("""\W""").matches(next).not()) {
        val exprs = resolveName(stream, next).map { type ->
            if (stream.inline == null) stream.inline = type.isInline
            else if (stream.inline != type.isInline) stream.err("Mixing inline and block content")
            Expr.Name(type) as Expr
        }
        stream.pos++
        return if (exprs.size == 1) exprs[0] else Expr.Choice(exprs)
    }
    stream.err("Unexpected token '$next'")
}

/**
 * A null term marks an epsilon edge; a null target marks an edge still dangling, to be connected
 * by the caller.
 */
private class Edge(val term: NodeType?, var to: Int?)

private fun nfa(expr: Expr): List<MutableList<Edge>> {
    val nfa = mutableListOf<MutableList<Edge>>()
    fun node(): Int {
        nfa.add(mutableListOf())
        return nfa.size - 1
    }
    fun edge(from: Int, to: Int? = null, term: NodeType? = null): Edge {
        val edge = Edge(term, to)
        nfa[from].add(edge)
        return edge
    }
    fun connect(edges: List<Edge>, to: Int) = edges.forEach { it.to = to }

    /**
     * compile adds the nodes and edges for expr starting at from, and returns its dangling exit
     * edges for the caller to point at the following node.
     */
    fun compile(expr: Expr, from: Int): List<Edge> = when (expr) {
        is Expr.Choice -> expr.exprs.flatMap { compile(it, from) }
        is Expr.Seq -> {
            var cur = from
            var result: List<Edge> = emptyList()
            for (i in expr.exprs.indices) {
                val next = compile(expr.exprs[i], cur)
                if (i == expr.exprs.size - 1) result = next
                else {
                    cur = node()
                    connect(next, cur)
                }
            }
            result
        }
        is Expr.Star -> {
            // Star: an epsilon edge into a loop node, the body from the loop back to it, and an
            // epsilon edge out.
            val loop = node()
            edge(from, loop)
            connect(compile(expr.expr, loop), loop)
            listOf(edge(loop))
        }
        is Expr.Plus -> {
            // Plus: one mandatory body into the loop node, then the body again from the loop back
            // to it.
            val loop = node()
            connect(compile(expr.expr, from), loop)
            connect(compile(expr.expr, loop), loop)
            listOf(edge(loop))
        }
        is Expr.Opt -> listOf(edge(from)) + compile(expr.expr, from)
        is Expr.Range -> {
            // Range: min chained copies, then either a self-loop at cur when max is -1 or max -
            // min copies each with an epsilon skip; '{1,3}' gives one required and two optional
            // copies.
            var cur = from
            for (i in 0 until expr.min) {
                val next = node()
                connect(compile(expr.expr, cur), next)
                cur = next
            }
            if (expr.max == -1) {
                connect(compile(expr.expr, cur), cur)
            } else {
                for (i in expr.min until expr.max) {
                    val next = node()
                    edge(cur, next)
                    connect(compile(expr.expr, cur), next)
                    cur = next
                }
            }
            listOf(edge(cur))
        }
        is Expr.Name -> listOf(edge(from, null, expr.value))
    }

    /**
     * Arguments run left to right, so the start gets node 0 and the accept node is created last,
     * which dfa relies on by testing nfa.size - 1.
     */
    connect(compile(expr, node()), node())
    return nfa
}

/**
 * Epsilon closure of node. A node whose only edge is an epsilon is passed through rather than
 * recorded, since it adds no edge or end. The result is sorted so that equal sets get the same
 * label.
 */
private fun nullFrom(nfa: List<List<Edge>>, node: Int): List<Int> {
    val result = mutableListOf<Int>()
    fun scan(node: Int) {
        val edges = nfa[node]
        if (edges.size == 1 && edges[0].term == null) return scan(edges[0].to!!)
        result.add(node)
        for (edge in edges) {
            if (edge.term == null && !result.contains(edge.to)) scan(edge.to!!)
        }
    }
    scan(node)
    return result.sorted()
}

/**
 * Subset construction: each DFA state stands for a sorted set of NFA nodes, keyed by the joined
 * indexes, and is a valid end when the set holds the accept node.
 */
private fun dfa(nfa: List<List<Edge>>): ContentMatch {
    val labeled = mutableMapOf<String, ContentMatch>()
    fun explore(states: List<Int>): ContentMatch {
        val out = mutableListOf<Pair<NodeType, MutableList<Int>>>()
        for (node in states) {
            for (edge in nfa[node]) {
                val term = edge.term ?: continue
                var set: MutableList<Int>? = null
                for (o in out) if (o.first == term) set = o.second
                for (n in nullFrom(nfa, edge.to!!)) {
                    if (set == null) {
                        set = mutableListOf()
                        out.add(Pair(term, set))
                    }
                    if (!set.contains(n)) set.add(n)
                }
            }
        }
        val state = ContentMatch(states.contains(nfa.size - 1))
        // The state is registered before its edges are explored, so a cycle back to this set
        // reuses it instead of recursing forever.
        labeled[states.joinToString(",")] = state
        for ((term, set) in out) {
            val sorted = set.sorted()
            state.next.add(Pair(term, labeled[sorted.joinToString(",")] ?: explore(sorted)))
        }
        return state
    }
    return explore(nullFrom(nfa, 0))
}

/**
 * Visits every reachable state once. A state that cannot end and has edges only to text or
 * required-attribute types could never be filled, so the expression is rejected.
 */
private fun checkForDeadEnds(match: ContentMatch, stream: TokenStream) {
    val work = mutableListOf(match)
    var i = 0
    while (i < work.size) {
        val state = work[i]
        var dead = !state.validEnd
        val nodes = mutableListOf<String>()
        for ((type, next) in state.next) {
            nodes.add(type.name)
            if (dead && !(type.isText || type.hasRequiredAttrs())) dead = false
            if (!work.contains(next)) work.add(next)
        }
        if (dead) stream.err("Only non-generatable nodes (${nodes.joinToString(", ")}) in a required position")
        i++
    }
}
