/*
 * Tells DiffUtil how list entries match: data items are the same entry when their ids match and
 * are unchanged when fully equal, while any two placeholders always match.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(
        oldItem: ListItem,
        newItem: ListItem,
    ): Boolean {
        // A data item paired with a placeholder gives false.
        return if (oldItem is DataItem && newItem is DataItem) {
            oldItem.id == newItem.id
        } else {
            oldItem is PlaceholderItem && newItem is PlaceholderItem
        }
    }

    override fun areContentsTheSame(
        oldItem: ListItem,
        newItem: ListItem,
    ): Boolean {
        return if (oldItem is DataItem && newItem is DataItem) {
            oldItem == newItem
        } else {
            oldItem is PlaceholderItem && newItem is PlaceholderItem
        }
    }
}
