/*
 * Builds the adapter delegate for UserSettingsItem.ListItem rows. It inflates the row binding and
 * accepts only ListItem entries. On each bind it styles the three text views through
 * setSettingsText and sends clicks to the handler with the item's itemId.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemUserSettingsListItemBinding
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem

internal fun listItemDelegate(
    listItemClickHandler: (String) -> Unit,
) = adapterDelegateViewBinding<UserSettingsItem.ListItem, UserSettingsItem, YpayItemUserSettingsListItemBinding>(
    viewBinding = { layoutInflater, root ->
        YpayItemUserSettingsListItemBinding.inflate(layoutInflater, root, false)
    },
    on = { userSettingsItem, _, _ ->
        userSettingsItem is UserSettingsItem.ListItem
    },
) {

    bind {
        // The listener is set again on every bind, so a recycled row reports the id of the item it
        // now shows.
        binding.root.setOnClickListener {
            listItemClickHandler(item.itemId)
        }

        binding.ypayItemTitle.setSettingsText(item.title)
        binding.ypayItemSubtitle.setSettingsText(item.subtitle)
        binding.ypayItemThirdTitle.setSettingsText(item.thirdTitle)
    }
}
