package com.atlassian.mobilekit.origintracing

/**
 * Predefined products for quicker setup.
 *
 * @property CONFLUENCE [Product] for Confluence.
 * @property JIRA [Product] for JIRA.
 * @property BITBUCKET [Product] for Bitbucket.
 * @property TRELLO [Product] for Trello.
 * @constructor Constructor for [PredefinedProduct].
 */
enum class PredefinedProduct(val product: Product) {
    /**
     * The shorthand is what encode writes under the "p" key. The name is what analytics report as
     * originProduct.
     */
    CONFLUENCE(product = Product(name = "confluence", shorthand = "c")),
    JIRA(product = Product(name = "jira", shorthand = "j")),
    BITBUCKET(product = Product(name = "bitbucket", shorthand = "b")),
    TRELLO(product = Product(name = "trello", shorthand = "t")),
}
