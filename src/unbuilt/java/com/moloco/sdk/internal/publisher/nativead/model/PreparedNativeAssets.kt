package com.moloco.sdk.internal.publisher.nativead.model

import java.util.ArrayList
import java.util.LinkedHashMap

import unnamed.ConfigInitializer
import unnamed.LazyFactory

/**
 * PreparedNativeAssets
 *
 * A model class that contains the prepared native assets (data, images, titles, videos),
 * keyed by asset id, together with the assets that failed to be prepared.
 */
data class PreparedNativeAssets(
    val data: LinkedHashMap<Int, DataAsset>,

    val images: LinkedHashMap<Int, *>,

    val titles: LinkedHashMap<Int, *>,

    val videos: LinkedHashMap<Int, *>,

    val failedAssets: ArrayList<*>,
) {
    /**
     * This runs on every construction, including each copy() of this data class.
     */
    init {
        // The lazy instance is created here but not kept.
        LazyFactory.create(ConfigInitializer(this, 9))
    }

    /**
     * Find the string value associated with a prepared data asset.
     * @param assetId The asset ID.
     * @return The string value or null if no data asset exists for the ID.
     */
    fun findAssetValue(assetId: Int): String? {
        // A missing asset id yields null rather than throwing.
        return data[assetId]?.value
    }
}
