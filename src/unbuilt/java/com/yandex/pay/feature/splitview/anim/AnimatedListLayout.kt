/*
 * Shows a vertical list of item views and animates changes between successive state lists,
 * matching items by their uuid. submitList either rebuilds the views at once, when there are no
 * items yet or no coroutine scope, or emits the list into updateQueue. The collector started in
 * onScopeCreated handles one list at a time. For each list, calculateListUpdate sorts items into
 * added, kept and removed entries. buildUpdateAnimation turns these into a remove phase and an
 * add/update phase. animateQueued plays those phases in order, with a bounds transition between
 * them.
 */
package com.yandex.pay.feature.splitview.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.yandex.pay.core.widgets.layouts.coroutunes.CoroutinesLinearLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Basic class for implementation of animated lists
 */
abstract class AnimatedListLayout<TState: AnimatedItemState>: CoroutinesLinearLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ): super(context, attrs, defStyle)

    init {
        orientation = VERTICAL

    }

    /**
     * With one buffer slot and DROP_OLDEST, emit never suspends, and while an animation runs only
     * the latest pending list is kept.
     */
    private val updateQueue = MutableSharedFlow<List<TState>>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Holds the entries already shown, in list order; the next update is diffed against this.
     */
    private var currentItems: List<ListEntry<TState>> = emptyList()

    // Launch collecting of updateQueue as soon as coroutine scope is provided
    override fun onScopeCreated(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            updateQueue.collect(::animateQueued)
        }
    }

    /**
     * Creates new view for desired state, which is used when creating new items
     *
     * @param state state which this view should display
     * @return view connected to this state
     */
    protected abstract fun createItemView(state: TState): AnimatedConstraintLayout<TState>

    /**
     * Updates list animated using current state
     *
     * @param list new states of all list items
     */
    fun submitList(list: List<TState>) {
        val coroutineScope = scope
        // The first list, or any list before a scope exists, is applied without animation.
        if (currentItems.isNullOrEmpty() || coroutineScope == null) {
            val listUpdate = calculateListUpdate(list)
            val newList = listUpdate.newEntries + listUpdate.updatedEntries
            // Puts entries back in the order of the submitted list; e.g. list [A,B,C] with current
            // [B,D] gives new [A,C] plus updated [B], reordered to [A,B,C].
            val updateListOrdered =  list.mapNotNull { newState -> newList.find { it.state.uuid == newState.uuid } }
            currentItems = updateListOrdered
            resetViewAnimation(updateListOrdered)
        } else {
            coroutineScope.launch {
                updateQueue.emit(list)
            }
        }
    }

    private fun resetViewAnimation(targetEntries: List<ListEntry<TState>>) {
        removeAllViews()
        targetEntries.forEach { entry ->
            addView(entry.view)
            entry.view.render(entry.state)
        }
    }

    /**
     * Suspends until the whole animation finishes, so the collector cannot start the next list
     * while this one is still running.
     */
    private suspend fun animateQueued(list: List<TState>) = suspendCancellableCoroutine { cont ->
        val listUpdate = calculateListUpdate(list)
        val animations = buildUpdateAnimation(listUpdate)
        val newList = listUpdate.newEntries + listUpdate.updatedEntries
        // Sorting entries by state order
        val updateListOrdered = list.mapNotNull { newState -> newList.find { it.state.uuid == newState.uuid } }
        // The order is: remove animators run, then the views are re-added in the new order under a
        // 200 ms ChangeBounds, then the add and update animators run, then the coroutine resumes.
        animations.removeAnimator.onComplete {
            val autoTransition = ChangeBounds()
            removeAllViews()
            updateListOrdered.forEach { addView(it.view) }
            with (autoTransition) {
                duration = 200
                onComplete {
                    animations.updateAnimator.onComplete {
                        // If the coroutine was cancelled, the onCancellation block rebuilds the
                        // views without animation in the target order.
                        cont.resume(Unit) { resetViewAnimation(updateListOrdered) }
                    }
                    animations.updateAnimator.start()
                }
            }
            TransitionManager.beginDelayedTransition(this, autoTransition)
        }
        animations.removeAnimator.start()
        // Assigned right after the remove phase starts, so the next diff already sees the new
        // items.
        currentItems = updateListOrdered
    }

    private fun calculateListUpdate(list: List<TState>): ListUpdate {
        val newEntries = list
            .filter { state -> currentItems.none { it.state.uuid == state.uuid } }
            .map { state ->
                val view = createItemView(state)
                // Each new view gets its own id.
                view.id = generateViewId()
                ListEntry(state, view)
            }
        val removedEntries = currentItems.filter { entry -> list.none { it.uuid == entry.state.uuid } }
        // Kept items reuse their existing view and carry only the new state.
        val updatedEntries = currentItems.mapNotNull { entry -> list.find { it.uuid == entry.state.uuid }?.let { entry.copy(state = it) } }
        return ListUpdate(
            newEntries = newEntries,
            updatedEntries = updatedEntries,
            removedEntries = removedEntries
        )
    }

    private fun buildUpdateAnimation(listUpdate: ListUpdate): ListAnimations {
        val removeAnimators = listUpdate.removedEntries.map { entry ->
            entry.view.renderAnimated(entry.state, AnimationAction.REMOVE)
                .onComplete { removeView(entry.view) }
        }
        val newItemsAnimator = listUpdate.newEntries.map { entry ->
            entry.view.renderAnimated(entry.state, AnimationAction.ADD)
                .apply { duration = 200 }
        }
        val updateAnimator = listUpdate.updatedEntries.map { entry ->
            entry.view.renderAnimated(entry.state, AnimationAction.UPDATE)
                .apply { duration = 100 }
        }
        return ListAnimations(
            updateAnimator = AnimatorSet().apply {
                playTogether((newItemsAnimator + updateAnimator))
            },
            removeAnimator = AnimatorSet().apply {
                playTogether(removeAnimators)
                // Setting the duration on the AnimatorSet applies 200 ms to every remove animator
                // in it.
                duration = 200
            }
        )
    }

    private inner class ListAnimations(
        val updateAnimator: Animator,
        val removeAnimator: Animator
    )

    /**
     * A data class, so that copy(state = ...) can swap in the new state while keeping the same
     * view.
     */
    private data class ListEntry<TState: AnimatedItemState>(
        val state: TState,
        val view: AnimatedConstraintLayout<TState>
    )

    /**
     * An inner class, so that its lists can use the outer TState.
     */
    private inner class ListUpdate(
        val newEntries: List<ListEntry<TState>>,
        val updatedEntries: List<ListEntry<TState>>,
        val removedEntries: List<ListEntry<TState>>
    )
}
