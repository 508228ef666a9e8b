/*
 * Holds a ViewBinding and passes its root view to ViewHolder as the item view.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<T,B:ViewBinding>(val binding: B): ViewHolder<T>(binding.root){
    /**
     * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
     */
    constructor(parent: ViewGroup, inflateFun:(inflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean)->B):
            this(inflateFun.invoke(LayoutInflater.from(parent.context),parent,false))
}
