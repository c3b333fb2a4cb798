/*
 * Hosts a recommendations fragment inside a list footer row: it adds the fragment when the row's
 * view attaches to the window and removes it when the view detaches. create inflates the row and
 * sets fragmentManager before any attach happens. Each callback then builds one transaction,
 * commits it and runs it at once. The fragment is built once and reused, and both callbacks find
 * it through the same fixed tag.
 */
package com.dormefen.android.apps.ui.paging

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.dormefen.android.apps.R
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.ui.recommendations.RecommendationsFragment

class SearchFooterViewHolder(
        itemView: View,
        private var listingType: SearchCriteria.ListingType
) : FooterViewHolder(itemView), View.OnAttachStateChangeListener {

    companion object {
        fun create(
                fragmentManager: FragmentManager?,
                parent: ViewGroup,
                listingType: SearchCriteria.ListingType
        ): FooterViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_footer, parent, false)
            // fragmentManager is set after the constructor runs, which works because the attach
            // listener registered in init reads it only when the view attaches.
            return SearchFooterViewHolder(view, listingType).apply { this.fragmentManager = fragmentManager }
        }
    }

    var fragmentManager: FragmentManager? = null
    var fragment: RecommendationsFragment? = null
    var curTransaction: FragmentTransaction? = null
    private val mStates: SparseArray<Fragment.SavedState> = SparseArray()

    init {
        itemView.addOnAttachStateChangeListener(this)
    }

    override fun onViewAttachedToWindow(p0: View?) {
        // With a null fragmentManager no transaction exists, so the fragment may be created but is
        // never placed.
        if (curTransaction == null) {
            curTransaction = fragmentManager?.beginTransaction()
        }
        if (fragment == null) {
            fragment = RecommendationsFragment.newInstance(
                    listingType,
                    itemView.context.getString(R.string.enhanced_ecommerce_end_of_search_list_name),
                    R.string.dashboard_recommendations_title,
                    R.string.end_of_results_recommendations_title,
                    itemView.context.getString(R.string.recommendation_esr_origin))
        }
        // Clearing curTransaction after the commit makes the next callback begin a new one, and
        // executePendingTransactions applies the replace right away.
        fragment?.let {
            curTransaction?.replace(R.id.footer_recommendations_sale_container, it, SearchFooterViewHolder::class.java.name + SearchCriteria.ListingType.sale)
            curTransaction?.commitAllowingStateLoss()
            curTransaction = null
            fragmentManager?.executePendingTransactions()
        }
    }

    override fun onViewDetachedFromWindow(p0: View?) {
        // Without a stable id (itemId -1) the key is position plus one, so a row at position 4
        // saves its state under 5.
        val tagId = getTagId(layoutPosition)
        val fragment = fragmentManager?.findFragmentByTag(SearchFooterViewHolder::class.java.name + SearchCriteria.ListingType.sale)
        if (curTransaction == null) {
            curTransaction = fragmentManager?.beginTransaction()
        }
        fragment?.let {
            mStates.put(tagId, (fragmentManager?.saveFragmentInstanceState(it)))
            curTransaction?.remove(it)
        }
        curTransaction?.commitAllowingStateLoss()
        curTransaction = null
        fragmentManager?.executePendingTransactions()
    }

    override fun bind(isVisible: Boolean) {}

    fun getTagId(pos: Int) = if(itemId == -1L) pos + 1 else itemId.toInt()

    /**
     * Affects only a fragment created after this call, since onViewAttachedToWindow builds one
     * only while fragment is null.
     */
    fun changeListingType(listingType: SearchCriteria.ListingType) {
        this.listingType = listingType
    }
}
