/*
 * Copies the metadata value between the public and base Metadata types, in both directions.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.Metadata
import com.yandex.pay.base.api.Metadata as BaseMetadata

internal fun Metadata.toBaseMetadata(): BaseMetadata = BaseMetadata(value = this.value)
internal fun BaseMetadata.toBoltMetadata(): Metadata = Metadata(value = this.value)
