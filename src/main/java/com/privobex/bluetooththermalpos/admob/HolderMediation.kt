package com.privobex.bluetooththermalpos.admob

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.privobex.bluetooththermalpos.databinding.ItemNativeBinding

/**
 * Holder of an item_native row: the card around the row and the native-ad template inside it.
 */
class HolderMediation(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ItemNativeBinding = ItemNativeBinding.bind(itemView)
    val itemCard: MaterialCardView = binding.itemCard
    val itemNative: AdMobNativeTemplate = binding.itemNative
}
