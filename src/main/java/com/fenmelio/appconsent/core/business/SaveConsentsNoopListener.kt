/*
 * Holds a Boolean callback whose empty body discards each value passed in.
 */
package com.fenmelio.appconsent.core.business

internal val saveConsentsNoopListener: (Boolean) -> Unit = {

}
