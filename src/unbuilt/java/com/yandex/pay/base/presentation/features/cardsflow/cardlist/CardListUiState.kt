/*
 * Holds the list items shown below the card list header, plus a factory for a placeholder state
 * made only of loading rows.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter

internal data class CardListUiState(
    val cards: List<CardListRecyclerAdapter.Item>,
) {

    companion object {

        /**
         * Yields preloadItemsCount + 1 loading items, so 3 gives four rows and 0 still gives one.
         */
        fun createLoadingState(preloadItemsCount: Int): CardListUiState {
            return CardListUiState(
                cards = buildList {
                    repeat(preloadItemsCount + 1) {
                        add(CardListRecyclerAdapter.Item.Loading)
                    }
                },
            )
        }
    }
}
