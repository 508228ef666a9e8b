package com.atlassian.mobilekit.origintracing

/**
 * Product information and useful metadata.
 *
 * @property name Unique name of the product.
 * @property shorthand Shorthand of the product.
 * @constructor Constructor for [Product].
 */
class Product(
    val name: String,
    val shorthand: String
) {
    /**
     * Equality covers both fields, so products with the same name but a different shorthand are
     * unequal. This also affects OriginId equality and hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (name != other.name) return false
        if (shorthand != other.shorthand) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + shorthand.hashCode()
        return result
    }

    override fun toString(): String {
        return "Product(name=$name, shorthand=$shorthand)"
    }
}
