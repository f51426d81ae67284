/*
 * Declares an empty class with no fields, constructor parameters or behavior.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo

class SplitInfoUiState
