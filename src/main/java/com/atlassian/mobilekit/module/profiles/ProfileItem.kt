/*
 * An icon resource paired with the text for one dialog row. equals and hashCode use both fields,
 * so two items with the same icon and text are equal.
 */
package com.atlassian.mobilekit.module.profiles

class ProfileItem(val imgResId: Int, val text: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileItem) return false

        if (imgResId != other.imgResId) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imgResId.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileItem(imgResId=$imgResId, text=$text)"
    }


}
