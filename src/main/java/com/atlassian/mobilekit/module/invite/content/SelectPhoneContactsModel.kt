/*
 * Turns the whole row into a button that runs the supplied callback. Its id is the class itself,
 * so every instance reports the same id.
 */
package com.atlassian.mobilekit.module.invite.content

internal class SelectPhoneContactsModel(
    private val selectPhoneContacts: () -> Unit
) : BaseModel<SelectPhoneContactsViewHolder> {

    override val contentDescription: Any
        get() = SelectPhoneContactsModel::class

    override val id: Any
        get() = SelectPhoneContactsModel::class

    /**
     * Kept only so that unbind can remove the listener and drop the reference to the view.
     */
    private var holder: SelectPhoneContactsViewHolder? = null

    override fun bind(holder: SelectPhoneContactsViewHolder) {
        this.holder = holder
        holder.itemView.setOnClickListener {
            selectPhoneContacts()
        }
    }

    override fun unbind() {
        holder?.itemView?.setOnClickListener(null)
        holder = null
    }
}
