package com.bratelor.shopifymobileapp.db.provider

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicInteger

/**
 * A query result that is read again whenever its table changes while it has active observers.
 * A change made on the main thread is delivered at once; one from another thread is posted.
 */
class TableLiveData<T>(
    private val databaseProvider: DatabaseProvider,
    private val table: String,
    private val query: () -> T,
) : LiveData<T>() {

    private val version = AtomicInteger()
    private val mainHandler = Handler(Looper.getMainLooper())

    private val listener: (String) -> Unit = { changed ->
        if (changed == table) refresh()
    }

    override fun onActive() {
        databaseProvider.addTableListener(listener)
        refresh()
    }

    override fun onInactive() {
        databaseProvider.removeTableListener(listener)
    }

    private fun refresh() {
        val v = version.incrementAndGet()
        val result = query()
        if (Looper.myLooper() == Looper.getMainLooper()) value = result
        else mainHandler.post { if (version.get() == v) value = result }
    }
}
