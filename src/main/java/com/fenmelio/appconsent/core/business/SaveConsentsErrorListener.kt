/*
 * Holds a Throwable callback whose empty body ignores every error passed in.
 */
package com.fenmelio.appconsent.core.business

internal val saveConsentsErrorListener: (Throwable) -> Unit = {

}
