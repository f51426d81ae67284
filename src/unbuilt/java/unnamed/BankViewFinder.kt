/*
 * Lambda that finds a view in the holder's itemView: index 0 yields the bank icon ImageView, every
 * other index the info TextView.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Lambda
import zombie.survival.craft.z.R

class BankViewFinder(val holder: BankViewHolder, val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> holder.itemView.findViewById<ImageView>(R.id.bank_icon)
        else -> holder.itemView.findViewById<TextView>(R.id.bank_info)
    }
}
