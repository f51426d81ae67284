/*
 * Maps a coupon DTO to a display Coupon, formatting the amount with the injected currency
 * formatter and the end date through a localized string resource.
 */
package unnamed

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale
import zombie.survival.craft.z.R

internal class CouponItemMapper(
    private val formatter: CurrencyFormatter,
    private val context: Context,
) {
    /**
     * isInvited is true only for coupons of type GENERATED_INVITATION; every other type yields
     * false.
     */
    fun toCouponItem(couponDto: CouponDto): Coupon = Coupon(
        discountId = couponDto.id,
        discountValue = formatter.format(couponDto.amount),
        discontPromoCode = couponDto.promoCode,
        endDate = context.getString(
            R.string.sdk_pay_coupon_end_date_title,
            SimpleDateFormat(DATE_FORMAT, Locale("ru", "RU")).format(couponDto.endDate).replace(". ", " ")
        ),
        internalId = couponDto.internalId,
        isInvited = couponDto.type == CouponType.GENERATED_INVITATION
    )

    private companion object {
        const val DATE_FORMAT = "dd.MM.yyyy"
    }
}
