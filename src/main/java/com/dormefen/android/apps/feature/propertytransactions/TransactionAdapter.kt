/*
 * Shows transactions in a RecyclerView as one header row at position 0 followed by one row per
 * transaction. getItemViewType marks position 0 as the header, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder shades each item row by position parity before passing the
 * transaction at position minus one to ItemViewHolder.bind, which fills the text views. The data
 * list is public and can be replaced, so a caller that swaps it must notify the adapter itself.
 */
package com.dormefen.android.apps.feature.propertytransactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dormefen.android.apps.R
import com.dormefen.android.apps.config.PGConfigApplication
import com.dormefen.android.apps.util.StringUtils
import com.obrolio.android.network.models.Transaction

class TransactionAdapter(
  var data: List<Transaction>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * View type codes; HEADER's value 0 is what onCreateViewHolder compares viewType against.
   */
  companion object {
    private const val HEADER = 0
    private const val ITEM = 1
  }

  /**
   * The header layout has nothing to fill, so this holder binds nothing and onBindViewHolder skips
   * header rows.
   */
  class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

  class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Holders are recycled, so each null field (or null or empty text field) clears its TextView
     * instead of leaving text from a previously bound transaction.
     */
    fun bind(context: Context, transaction: Transaction) {
      val currencySign = PGConfigApplication.getCurrencySign(context)
      val price = transaction.price
      if (price == null) {
        itemView.findViewById<TextView>(R.id.txtPrice).text = ""
      } else {
        // The formatted amount and the configured currency sign are joined by the
        // transaction_item_with_space format string.
        val formattedPrice = StringUtils.formatCurrencyString(context,
            price.toDouble())
        itemView.findViewById<TextView>(R.id.txtPrice).text =
            context.getString(R.string.transaction_item_with_space, currencySign, formattedPrice)
      }
      val psf = transaction.psf
      if (psf == null) {
        itemView.findViewById<TextView>(R.id.txtPsf).text = ""
      } else {
        // psf is converted to Float to fill the transaction_psf format arguments, after the
        // currency sign.
        itemView.findViewById<TextView>(R.id.txtPsf).text =
            context.getString(R.string.transaction_psf, currencySign, psf.toFloat())
      }
      if (transaction.size.isNullOrEmpty()) {
        itemView.findViewById<TextView>(R.id.txtSize).text = ""
      } else {
        // The size is followed by the area unit from the app configuration.
        itemView.findViewById<TextView>(R.id.txtSize).text =
            context.getString(R.string.transaction_item_with_space,
                transaction.size, PGConfigApplication.getAreaUnit(context))
      }
      if (transaction.level.isNullOrEmpty()) {
        itemView.findViewById<TextView>(R.id.txtUnit).text = ""
      } else {
        itemView.findViewById<TextView>(R.id.txtUnit).text =
            context.getString(R.string.transaction_unit, transaction.level)
      }
      if (transaction.month.isNullOrEmpty()) {
        itemView.findViewById<TextView>(R.id.txtContractDate).text = ""
      } else {
        itemView.findViewById<TextView>(R.id.txtContractDate).text =
            transaction.month
      }
    }
  }

  /**
   * Only position 0 is the header; every later position is a transaction row.
   */
  override fun getItemViewType(position: Int) = if (position == 0) HEADER else ITEM

  // One extra row for the header, nothing at all while there is no data
  override fun getItemCount() = data?.let { it.size + 1 } ?: 0

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    return if (viewType == 0) {
      val view = inflater.inflate(R.layout.transaction_header, parent, false)
      HeaderViewHolder(view)
    } else {
      val view = inflater.inflate(R.layout.transaction_item_layout, parent, false)
      ItemViewHolder(view)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val context = holder.itemView.context
    if (holder.itemViewType == ITEM) {
      // The parity counts the header row: position 1, the first transaction, gets the primary
      // color, and position 2 gets light grey.
      if (position % 2 == 0) {
        // Background color even position
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.pg_grey_light))
      } else {
        // Background color odd position
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
      }
      // Item positions are shifted by one for the header, so position 3 binds data[2]; while data
      // is null the row is not filled.
      data?.let {
        val item = it[position - 1]
        (holder as ItemViewHolder).bind(context, item)
      }
    }
  }
}
