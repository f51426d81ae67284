/*
 * Returns the config parsed from the shared render state's context, or null while
 * RepositoryFactory.renderState is unset.
 */
package io.bidmachine.rendering.ad.view

import io.bidmachine.internal.ConfigParser
import io.bidmachine.rendering.RepositoryFactory
import kotlin.jvm.functions.Function0

object ConfigLambda : Function0<Any?> {

    override fun invoke(): Any? =
        RepositoryFactory.renderState?.let {
            ConfigParser.parse(it.context)
        }
}
