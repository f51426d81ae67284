/*
 * Shows a RecyclerView list through a set of adapter delegates. ListAdapter holds the current list
 * and works out item changes with the given item callback. Each per-item step (view type, holder
 * creation, binding) is handed to an AdapterDelegatesManager built from the delegates.
 */
package com.yandex.pay.core.widgets.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * Implementation of AdapterDelegate adapter class with diffUtils calculation
 */
public class DiffUtilDelegationAdapter<TItem>(
    delegates: Array<AdapterDelegate<List<TItem>>>,
    diffCallback: DiffUtil.ItemCallback<TItem>
) : ListAdapter<TItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Delegates are registered in array order, which sets their lookup order and view-type
     * numbers.
     */
    private val delegatesManager = AdapterDelegatesManager(*delegates)
    private val delegates = delegates.toList()

    /**
     * The delegate that handles the item at this position in currentList supplies the type, and
     * onCreateViewHolder later receives that same type.
     */
    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(currentList, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(currentList, position, holder)
    }
}
