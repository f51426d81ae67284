/*
 * Gathers one split plan: its id, sum and product type as strings, display text, annotation,
 * constructorSplit and payment list.
 */
package com.yandex.pay.base.core.models.split

data class SplitPlan(
    val id: String,
    val sum: String,
    val productType: String,
    val visualProperties: SplitPlanVisualProperty,
    val annotation: SplitPlanAnnotation,
    val constructorSplit: SplitPlanConstructor,
    val payments: List<SplitPlanPayment>,
)
