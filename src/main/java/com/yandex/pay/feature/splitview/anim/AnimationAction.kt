/*
 * Defines the three kinds of change an item view can animate.
 */
package com.yandex.pay.feature.splitview.anim

enum class AnimationAction {
    REMOVE,
    UPDATE,
    ADD
}
