package com.selrevan.roamto_selrevan

import android.os.Looper
import com.selrevan.roamto_selrevan.data.AppDatabase
import com.selrevan.roamto_selrevan.data.Place
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Runs block off the main thread, where Room allows queries, and waits for it. */
fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

/** Runs the main looper until check passes, giving background work time to post back. */
fun waitFor(check: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met in time")
}

/** Closes and forgets the instance that an earlier test left, as each test has a new data folder. */
fun resetDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}

fun place(title: String, date: String = "2024-01-01", imagePath: String? = null, notes: String? = null) =
    Place(0, title, "About $title", date, "$title Street", 43.6, -79.4, imagePath, notes)
