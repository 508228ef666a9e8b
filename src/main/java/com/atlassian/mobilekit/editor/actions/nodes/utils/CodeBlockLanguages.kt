/*
 * Holds a fixed catalogue of code block languages and turns it into select options whose keys
 * encode each language's position. The options are built lazily from the catalogue, so their order
 * and keys always match it. findByValue searches those options by alias and falls back to the
 * first option. findByKey parses the index back out of a "0.<index>" key and returns the catalogue
 * entry itself rather than the option. Both lookups return null only for a null argument.
 */
package com.atlassian.mobilekit.editor.actions.nodes.utils

import com.atlassian.mobilekit.editor.toolbar.internal.adaptive.SelectItemOption

/**
 * A singleton, so the catalogue and the lazily built options are shared by every caller.
 */
object CodeBlockLanguages {
    /**
     * Order here matters: each entry's position becomes its select key, so inserting or reordering
     * entries changes the keys of every entry after it. The first entry, "(None)", is the fallback
     * for both lookups. Each entry takes two strings and a list of strings, and in every entry the
     * second string also appears in that list.
     */
    private val languages = listOf(
        CodeBlockLanguage("(None)", "none", listOf("none")),
        CodeBlockLanguage("ABAP", "abap", listOf("abap")),
        CodeBlockLanguage("ActionScript", "actionscript", listOf("actionscript", "actionscript3", "as")),
        CodeBlockLanguage("Ada", "ada", listOf("ada", "ada95", "ada2005")),
        CodeBlockLanguage("AppleScript", "applescript", listOf("applescript")),
        CodeBlockLanguage("Arduino", "arduino", listOf("arduino")),
        CodeBlockLanguage("Autoit", "autoit", listOf("autoit")),
        CodeBlockLanguage("C", "c", listOf("c")),
        CodeBlockLanguage("C++", "c++", listOf("c++", "cpp", "clike")),
        CodeBlockLanguage("Clojure", "clojure", listOf("clojure")),
        CodeBlockLanguage("CoffeeScript", "coffeescript", listOf("coffeescript", "coffee-script", "coffee")),
        CodeBlockLanguage("ColdFusion", "coldfusion", listOf("coldfusion")),
        CodeBlockLanguage("CSharp", "csharp", listOf("csharp", "c#")),
        CodeBlockLanguage("CSS", "css", listOf("css")),
        CodeBlockLanguage("CUDA", "cuda", listOf("cuda", "cu")),
        CodeBlockLanguage("D", "d", listOf("d")),
        CodeBlockLanguage("Dart", "dart", listOf("dart")),
        CodeBlockLanguage("Diff", "diff", listOf("diff")),
        CodeBlockLanguage("Elixir", "elixir", listOf("elixir", "ex", "exs")),
        CodeBlockLanguage("Erlang", "erlang", listOf("erlang", "erl")),
        CodeBlockLanguage("Fortran", "fortran", listOf("fortran")),
        CodeBlockLanguage("FoxPro", "foxpro", listOf("foxpro", "purebasic")),
        CodeBlockLanguage("Go", "go", listOf("go")),
        CodeBlockLanguage("GraphQL", "graphql", listOf("graphql")),
        CodeBlockLanguage("Groovy", "groovy", listOf("groovy")),
        CodeBlockLanguage("Haskell", "haskell", listOf("haskell", "hs")),
        CodeBlockLanguage("Haxe", "haxe", listOf("haxe", "hx", "hxsl")),
        CodeBlockLanguage("Html", "html", listOf("html")),
        CodeBlockLanguage("Java", "java", listOf("java")),
        CodeBlockLanguage("JavaFX", "javafx", listOf("javafx", "jfx")),
        CodeBlockLanguage("JavaScript", "javascript", listOf("javascript", "js")),
        CodeBlockLanguage("JSON", "json", listOf("json")),
        CodeBlockLanguage("JSX", "jsx", listOf("jsx")),
        CodeBlockLanguage("Julia", "julia", listOf("julia", "jl")),
        CodeBlockLanguage("Kotlin", "kotlin", listOf("kotlin")),
        CodeBlockLanguage("LiveScript", "livescript", listOf("livescript", "live-script")),
        CodeBlockLanguage("Lua", "lua", listOf("lua")),
        CodeBlockLanguage("Mathematica", "mathematica", listOf("mathematica", "mma", "nb")),
        CodeBlockLanguage("MATLAB", "matlab", listOf("matlab")),
        CodeBlockLanguage("Objective-C", "objective-c", listOf("objective-c", "objectivec", "obj-c", "objc")),
        CodeBlockLanguage("Objective-J", "objective-j", listOf("objective-j", "objectivej", "obj-j", "objj")),
        CodeBlockLanguage("OCaml", "ocaml", listOf("ocaml")),
        CodeBlockLanguage("Octave", "octave", listOf("octave")),
        CodeBlockLanguage("Pascal", "pas", listOf("pas", "pascal", "objectpascal", "delphi")),
        CodeBlockLanguage("Perl", "perl", listOf("perl", "pl")),
        CodeBlockLanguage("PHP", "php", listOf("php", "php3", "php4", "php5")),
        CodeBlockLanguage("PlainText", "text", listOf("text", "plaintext")),
        CodeBlockLanguage("PowerShell", "powershell", listOf("powershell", "posh", "ps1", "psm1")),
        CodeBlockLanguage("Prolog", "prolog", listOf("prolog")),
        CodeBlockLanguage("Puppet", "puppet", listOf("puppet")),
        CodeBlockLanguage("Python", "python", listOf("python", "py")),
        CodeBlockLanguage("QML", "qbs", listOf("qbs", "qml")),
        CodeBlockLanguage("R", "r", listOf("r")),
        CodeBlockLanguage("Racket", "racket", listOf("racket", "rkt")),
        CodeBlockLanguage("reStructuredText", "restructuredtext", listOf("restructuredtext", "rst", "rest")),
        CodeBlockLanguage("Ruby", "ruby", listOf("ruby", "rb", "duby")),
        CodeBlockLanguage("Rust", "rust", listOf("rust")),
        CodeBlockLanguage("Sass", "sass", listOf("sass")),
        CodeBlockLanguage("Scala", "scala", listOf("scala")),
        CodeBlockLanguage("Scheme", "scheme", listOf("scheme", "scm")),
        CodeBlockLanguage("Shell", "shell", listOf("shell", "bash", "sh", "ksh", "zsh")),
        CodeBlockLanguage("Smalltalk", "smalltalk", listOf("smalltalk", "squeak", "st")),
        CodeBlockLanguage("SplunkSPL", "splunk-spl", listOf("splunk-spl")),
        CodeBlockLanguage("SQL", "sql", listOf("sql", "postgresql", "postgres", "plpgsql", "psql", "postgresql-console", "postgres-console", "tsql", "t-sql", "mysql", "sqlite")),
        CodeBlockLanguage("StandardML", "standardmL", listOf("standardmL", "sml", "standardml")),
        CodeBlockLanguage("Swift", "swift", listOf("swift")),
        CodeBlockLanguage("Tcl", "tcl", listOf("tcl")),
        CodeBlockLanguage("TeX", "tex", listOf("tex", "latex")),
        CodeBlockLanguage("TSX", "tsx", listOf("tsx")),
        CodeBlockLanguage("TypeScript", "typescript", listOf("typescript", "ts")),
        CodeBlockLanguage("Vala", "vala", listOf("vala", "vapi")),
        CodeBlockLanguage("VbNet", "vbnet", listOf("vbnet", "vb.net", "vfp", "clipper", "xbase")),
        CodeBlockLanguage("Verilog", "verilog", listOf("verilog", "v")),
        CodeBlockLanguage("VHDL", "vhdl", listOf("vhdl")),
        CodeBlockLanguage("VisualBasic", "visualbasic", listOf("visualbasic")),
        CodeBlockLanguage("XML", "xml", listOf("xml")),
        CodeBlockLanguage("XQuery", "xquery", listOf("xquery", "xqy", "xq", "xql", "xqm")),
        CodeBlockLanguage("Yaml", "yaml", listOf("yaml", "yml", )),
    )

    /**
     * Built on first access and then reused. The index is the position in languages, so "C", at
     * index 7, gets the key "0.7".
     */
    val languagesSelectItem: List<SelectItemOption> by lazy {
        languages.mapIndexed{ index, language -> language.toSelectItem("0.$index") }
    }

    fun findByValue(value: String?): SelectItemOption? {
        if (value == null){ return null }
        // Returns the first option, in list order, whose alias contains value, so an earlier entry
        // wins over a later one. Any non-null value that no option matches yields the first
        // option, the "(None)" entry.
        return languagesSelectItem.find { it.alias?.contains(value) ?: false } ?: languagesSelectItem[0]
    }

    // Keys have the form "0.<index>", as built for languagesSelectItem
    fun findByKey(key: String?): CodeBlockLanguage? {
        if (key == null){ return null }
        // Parses the part after the first dot: "0.7" splits to ["0", "7"] and yields 7. A key with
        // no dot yields 0, and so the first entry. A non-numeric second part makes toInt throw
        // NumberFormatException.
        val index = key.split(".").getOrNull(1)?.toInt() ?: 0
        // An index outside 0 until languages.size, such as one from "0.200", makes this throw
        // IndexOutOfBoundsException.
        return languages[index]
    }
}
