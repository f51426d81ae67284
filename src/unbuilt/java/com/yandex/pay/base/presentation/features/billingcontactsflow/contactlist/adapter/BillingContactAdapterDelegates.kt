/*
 * Builds the AdapterDelegates4 view-binding delegates for the billing contact list, one per row
 * kind: header, loader, add-contact loader, contact and add. Each delegate claims only its own
 * BillingContactAdapterContract subtype from the shared list and inflates its layout without
 * attaching it to the parent. The two loader delegates and the header bind nothing, since their
 * rows show no item data. Only contact and add rows wire callbacks, taking them from the item, so
 * the handlers live in the list model rather than here.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter

import android.os.Build
import android.widget.Button
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenAddBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenAddLoaderBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenContactBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenHeaderBinding
import com.yandex.pay.base.databinding.YpayItemContactListScreenLoaderBinding
import com.yandex.pay.base.presentation.views.contact.ContactListItemView
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo

fun headerItemAdapterDelegate(): AdapterDelegate<List<BillingContactAdapterContract>> =
    adapterDelegateViewBinding<BillingContactAdapterContract.HeaderItem, BillingContactAdapterContract, YpayItemContactListScreenHeaderBinding>(
        viewBinding = { inflater, root ->
            YpayItemContactListScreenHeaderBinding.inflate(inflater, root, false).apply {
                // Header row is announced as a heading by accessibility services
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The isAccessibilityHeading setter exists only from API 28, so on older
                    // devices the header shows without the heading flag.
                    this.root.isAccessibilityHeading = true
                }
            }
        }
    ) {}

/**
 * The empty setup block means this row is static and holds no per-item state.
 */
fun loadingItemAdapterDelegate(): AdapterDelegate<List<BillingContactAdapterContract>> =
    adapterDelegateViewBinding<BillingContactAdapterContract.LoaderItem, BillingContactAdapterContract, YpayItemContactListScreenLoaderBinding>(
        viewBinding = { inflater, root -> YpayItemContactListScreenLoaderBinding.inflate(inflater, root, false) }
    ) {}

fun loadingAddItemAdapterDelegate(): AdapterDelegate<List<BillingContactAdapterContract>> =
    adapterDelegateViewBinding<BillingContactAdapterContract.AddContactLoaderItem, BillingContactAdapterContract, YpayItemContactListScreenAddLoaderBinding>(
        viewBinding = { inflater, root -> YpayItemContactListScreenAddLoaderBinding.inflate(inflater, root, false) }
    ) {}

fun contactItemAdapterDelegate(): AdapterDelegate<List<BillingContactAdapterContract>> =
    adapterDelegateViewBinding<BillingContactAdapterContract.ContactItem, BillingContactAdapterContract, YpayItemContactListScreenContactBinding>(
        viewBinding = { inflater, root -> YpayItemContactListScreenContactBinding.inflate(inflater, root, false) }
    ) {
        // The bind block runs each time a recycled view takes a new item, so state, listeners and
        // accessibility info are reset here instead of keeping the first item's values.
        bind {
            binding.root.update(
                ContactListItemView.ContactState(
                    item.billingContact,
                    when {
                        // For example, a contact with isSelected true gets the Selected accessory,
                        // and any other contact gets Unselected.
                        item.billingContact.isSelected -> ContactListItemView.AccessoryType.Selected
                        else -> ContactListItemView.AccessoryType.Unselected
                    },
                    when {
                        // A contact whose isMutable is false is drawn Locked.
                        item.isMutable -> ContactListItemView.ContactEditState.Mutable
                        else -> ContactListItemView.ContactEditState.Locked
                    },
                ),
            )
            binding.root.setOnClickListener { item.onClick.invoke(item.billingContact) }
            binding.root.setOnEditClick {
                // Edit taps on a locked contact are dropped here, even if the view still reports
                // them.
                if (item.isMutable) {
                    item.onEditClick.invoke(item.billingContact)
                }
            }
            // The selected state reported to accessibility comes from the same isSelected flag as
            // the accessory, so both always agree.
            binding.root.setAccessibilityNodeClassInfo {
                it.className = Button::class.java.name
                it.isSelected = item.billingContact.isSelected
            }
        }
    }

fun addItemAdapterDelegate(): AdapterDelegate<List<BillingContactAdapterContract>> =
    adapterDelegateViewBinding<BillingContactAdapterContract.AddItem, BillingContactAdapterContract, YpayItemContactListScreenAddBinding>(
        viewBinding = { inflater, root -> YpayItemContactListScreenAddBinding.inflate(inflater, root, false) }
    ) {
        // This setup runs once per created holder, but item is read at click time, so the click
        // reaches the item currently bound.
        binding.root.setOnClickListener { item.onClick() }
        binding.root.setAccessibilityNodeClass(Button::class.java)
    }
