/*
 * RuntimeException whose required message overrides Throwable's nullable message.
 */
package com.fenmelio.appconsent.core.util

class SfbxInfoThrowable(override val message: String) :
    RuntimeException(message)
