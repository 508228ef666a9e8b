/*
 * Registers the dataConsumer mark so that it is built as a DataConsumerMark instance. Its spec
 * declares only a sources attribute, with no parse or output rules.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.prosemirror.model.Attrs
import com.atlassian.prosemirror.model.MarkType

object DataConsumerMarkSupport: MarkSupport<DataConsumerMark> {
    override val name = "dataConsumer"

    override fun create(type: MarkType, attrs: Attrs): DataConsumerMark = DataConsumerMark(type, attrs)

    /**
     * sources defaults to an empty list when a mark is created without one.
     */
    override val spec = MarkSpecImpl(
        attrs = mutableMapOf(
            "sources" to AttributeSpecImpl(emptyList<Any?>())
        )
    )
}
