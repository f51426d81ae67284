/*
 * Holds the fifteen settings of one image request as an immutable value. Equality and hashing are
 * written by hand, so two option sets compare by their contents rather than by identity.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace

import okhttp3.Headers

class ImageRequestOptions(
	val context: Context,
	val config: Bitmap.Config,
	val colorSpace: ColorSpace?,
	val transformation: Size2,
	val maxWidth: Int,
	val allowHardware: Boolean,
	val allowRgb565: Boolean,
	val premultiplied: Boolean,
	val cacheTag: String?,
	val headers: Headers,
	val scale: ScaleSpec,
	val parameters: ParameterSet,
	val maxHeight: Int,
	val targetWidth: Int,
	val targetHeight: Int,
) {

	/**
	 * Compares all fifteen fields in declaration order and returns false at the first mismatch.
	 * The nullable colorSpace and cacheTag match when both are null.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ImageRequestOptions) return false

		if (context != other.context) return false
		if (config != other.config) return false
		if (colorSpace != other.colorSpace) return false
		if (transformation != other.transformation) return false
		if (maxWidth != other.maxWidth) return false
		if (allowHardware != other.allowHardware) return false
		if (allowRgb565 != other.allowRgb565) return false
		if (premultiplied != other.premultiplied) return false
		if (cacheTag != other.cacheTag) return false
		if (headers != other.headers) return false
		if (scale != other.scale) return false
		if (parameters != other.parameters) return false
		if (maxHeight != other.maxHeight) return false
		if (targetWidth != other.targetWidth) return false
		if (targetHeight != other.targetHeight) return false

		return true
	}

	/**
	 * Folds each field that equals compares into one value, in the same order, and multiplies the
	 * running total by 31 after each step. A null colorSpace or cacheTag adds 0.
	 */
	override fun hashCode(): Int {
		var result = context.hashCode() * 31
		result = (config.hashCode() + result) * 31
		result = (result + (colorSpace?.hashCode() ?: 0)) * 31
		result = (transformation.hashCode() + result) * 31
		// The three flags are folded one after another through BooleanHash.mix with multiplier 31,
		// on top of a total that already includes maxWidth.
		result = BooleanHash.mix(
			BooleanHash.mix(
				BooleanHash.mix((HashUtil.enumHash(maxWidth) + result) * 31, 31, allowHardware),
				31,
				allowRgb565
			),
			31,
			premultiplied
		)
		result = (result + (cacheTag?.hashCode() ?: 0)) * 31
		result = (headers.hashCode() + result) * 31
		// scale enters through its value and parameters through its entries, rather than through
		// their own hashCode.
		result = HashUtil.mixHash(scale.value, result, 31)
		result = HashUtil.mixHash(parameters.entries, result, 31)
		result = (HashUtil.enumHash(maxHeight) + result) * 31
		result = (HashUtil.enumHash(targetWidth) + result) * 31
		return HashUtil.enumHash(targetHeight) + result
	}
}
