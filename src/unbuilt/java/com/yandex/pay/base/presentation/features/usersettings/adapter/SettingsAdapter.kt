/*
 * Builds the settings list adapter from listItemDelegate and a DiffUtil callback, so updates are
 * matched by item identity and then compared by content before rows are rebound.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter

import androidx.recyclerview.widget.DiffUtil

import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter

internal class SettingsAdapter(listItemClickHandler: (itemId: String) -> Unit) :
    DiffUtilDelegationAdapter<UserSettingsItem>(
        arrayOf(
            listItemDelegate(listItemClickHandler = listItemClickHandler),
        ),
        AdapterCallback(),
    ) {

    private class AdapterCallback : DiffUtil.ItemCallback<UserSettingsItem>() {
        override fun areItemsTheSame(oldItem: UserSettingsItem, newItem: UserSettingsItem): Boolean {
            // Items of different subtypes never count as the same item, and this check guarantees
            // the cast below succeeds.
            if (oldItem::class != newItem::class) {
                return false
            }

            return when (oldItem) {
                is UserSettingsItem.ListItem -> oldItem.itemId == (newItem as? UserSettingsItem.ListItem)?.itemId
            }
        }

        override fun areContentsTheSame(oldItem: UserSettingsItem, newItem: UserSettingsItem): Boolean {
            // Content comparison relies on the items' equals, so any differing field causes the
            // row to be rebound.
            return oldItem == newItem
        }
    }
}
