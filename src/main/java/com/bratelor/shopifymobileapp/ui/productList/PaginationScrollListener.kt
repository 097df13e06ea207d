package com.bratelor.shopifymobileapp.ui.productList

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page ([onLoadMore]) once the last [threshold] items of the list are on
 * screen, once per list size: a new call comes only after the list has grown. A new search or
 * sort starts again with setPreviousTotal(0).
 */
class PaginationScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val threshold: Int = 2,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0

    fun setPreviousTotal(total: Int) {
        previousTotal = total
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (total == 0 || total <= previousTotal) return
        if (layoutManager.findLastVisibleItemPosition() >= total - 1 - threshold) {
            previousTotal = total
            onLoadMore()
        }
    }
}
