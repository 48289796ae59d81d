package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs what the main thread has due, and lets animations of up to a second end. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Lets the drawer's slide end: it steps on each draw, and nothing draws under Robolectric. */
fun DrawerLayout.settle() = repeat(2) { computeScroll(); idle() }

/** Opens the drawer and taps its item [id]. */
fun MainActivity.tapDrawerItem(id: Int) {
    val drawer = findViewById<DrawerLayout>(R.id.drawer)
    drawer.openDrawer(GravityCompat.START, false)
    findViewById<NavigationView>(R.id.nav_drawer).menu.performIdentifierAction(id, 0)
    drawer.settle()
}

/** The texts a person reads under this view, in screen order. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The texts of each row the list shows. */
fun RecyclerView.rows(): List<List<String>> = (0 until childCount).map { getChildAt(it).texts() }

/** Scrolls well down, so that rows are reused, and checks each row shown against [expected] for its position. */
fun RecyclerView.assertScrolledRows(expected: (Int) -> List<String>) {
    scrollBy(0, 3000)
    idle()
    assertTrue(getChildAdapterPosition(getChildAt(0)) > 0)
    (0 until childCount).map { getChildAt(it) }.forEach { assertEquals(expected(getChildAdapterPosition(it)), it.texts()) }
}

/** A fresh ListStorage, as at the app's first start: tests that change it don't depend on order. */
fun resetStorage() {
    ListStorage::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}
