/*
 * Finds one of three views in a card item's layout on each call: viewId 0 gives the bank icon, 1
 * the card number, and any other value the payment-system icon.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import zombie.survival.craft.z.R

class CardHolder(
    private val holder: CardViewHolder,
    private val viewId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (viewId) {
            0 -> holder.itemView.findViewById<ImageView>(R.id.card_bank_icon)
            1 -> holder.itemView.findViewById<TextView>(R.id.card_number)
            else -> holder.itemView.findViewById<ImageView>(R.id.card_payment_system)
        }
    }
}
