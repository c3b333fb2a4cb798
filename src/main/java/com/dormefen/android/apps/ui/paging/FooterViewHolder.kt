/*
 * Supplies the default footer row when a subclass provides none: create backs it with an empty
 * ViewStub, and bind does nothing unless overridden.
 */
package com.dormefen.android.apps.ui.paging

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView

open class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(visibility: Boolean) = Unit

    companion object {
        fun create(parent: ViewGroup) = FooterViewHolder(ViewStub(parent.context))
    }
}
