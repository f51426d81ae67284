package com.fenmelio.appconsent.core.business

// Default success callback for syncData: does nothing.
internal object SyncDataSuccess : () -> Unit {
    override fun invoke() {
    }
}
