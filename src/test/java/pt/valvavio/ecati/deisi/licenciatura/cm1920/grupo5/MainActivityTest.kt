/*
 * Drives MainActivity through its launch, drawer navigation, options menu, back handling and
 * settings switches. One controller is built for each test instance and is set up in @Before after
 * the storage reset, so every test gets a new activity over the sample data. The h1000dp qualifier
 * gives a tall screen. shown() reads whichever fragment currently fills R.id.frame, and that is
 * how every test checks where navigation led.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5

import android.content.Context
import android.view.Window
import android.widget.Switch
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.ContactoFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.HomeFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.ListaVeiculosFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.ParkingFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.RegistarVeiculoFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.SWITCH_1
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.SWITCH_2
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.SettingsFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MainActivityTest {

    /**
     * The controller is only built here; start() creates and resumes it before each test.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    /**
     * Being a getter, activity calls controller.get() on each read, so after recreate() it returns
     * the new activity.
     */
    private val activity get() = controller.get()
    private val drawer get() = activity.findViewById<DrawerLayout>(R.id.drawer)

    @Before
    fun start() {
        resetStorage()
        controller.setup()
        idle()
    }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.frame)

    @Test
    fun opensTheApp() {
        // texts() collects only shown views, so this is what a person would read; println writes
        // it to the test output.
        val screen = activity.window.decorView.texts()
        println(screen.joinToString("\n"))
        assertNotNull(activity.supportActionBar)
        assertTrue(shown() is ParkingFragment)
        assertTrue(screen.containsAll(listOf(" CascaisShopping", " Colombo", " Aeroporto")))

        // After recreation the fragment manager restores its fragments, and exactly one
        // ParkingFragment means the activity did not add a second one on top of the restored one.
        controller.recreate()
        idle()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<ParkingFragment>().size)
    }

    @Test
    fun drawerItemsOpenTheirScreensContactsIncludedAndCloseTheDrawer() {
        // Each drawer item is paired with the fragment class it must show; the parking item comes
        // last, so the loop ends back on the start screen.
        mapOf(
            R.id.nav_home to HomeFragment::class.java,
            R.id.nav_veiculos to ListaVeiculosFragment::class.java,
            R.id.nav_adicionar_veiculo to RegistarVeiculoFragment::class.java,
            R.id.nav_definicoes to SettingsFragment::class.java,
            R.id.nav_contactos to ContactoFragment::class.java,
            R.id.nav_parque to ParkingFragment::class.java
        ).forEach { (item, screen) ->
            activity.tapDrawerItem(item)
            assertEquals(screen, shown()!!.javaClass)
            // isShown holds only if the view and all of its ancestors are visible.
            assertTrue(shown()!!.requireView().isShown)
            assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        }
    }

    @Test
    fun closingTheOptionsMenuAgainAddsNoItemTwice() {
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        // Closing the panel twice must not fill the menu again, so the count stays at six items.
        repeat(2) { activity.window.callback.onPanelClosed(Window.FEATURE_OPTIONS_PANEL, menu) }
        assertEquals(6, menu.size())
    }

    @Test
    fun backClosesTheDrawerThenGoesBackThenFinishes() {
        activity.tapDrawerItem(R.id.nav_definicoes)
        // Passing false opens the drawer at once, without the slide animation.
        drawer.openDrawer(GravityCompat.START, false)

        // The first back only closes the drawer; settle() lets the close finish, and the settings
        // screen stays.
        activity.onBackPressed()
        drawer.settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertTrue(shown() is SettingsFragment)

        // The second back pops the settings transaction and returns to the parking list.
        activity.onBackPressed()
        idle()
        assertTrue(shown() is ParkingFragment)
        assertFalse(activity.isFinishing)

        // With nothing left on the back stack, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun settingsStoreAndToastEachSwitchMessage() {
        activity.tapDrawerItem(R.id.nav_definicoes)
        // These are the activity's own preferences, read under the SWITCH_1 and SWITCH_2 keys
        // imported from the fragments package.
        val preferences = activity.getPreferences(Context.MODE_PRIVATE)

        // One click turns switch 1 on, and its message must be both stored and shown as the latest
        // toast.
        activity.findViewById<Switch>(R.id.switch_1).performClick()
        assertEquals("Permitiu notificações por email", preferences.getString(SWITCH_1, ""))
        assertEquals("Permitiu notificações por email", ShadowToast.getTextOfLatestToast())

        // Two clicks turn switch 2 on and then off, so the last stored and toasted text must be
        // the refusal message.
        activity.findViewById<Switch>(R.id.switch_2).performClick()
        activity.findViewById<Switch>(R.id.switch_2).performClick()
        val off = "Não permitiu o acesso à sua localização geográfica"
        assertEquals(off, preferences.getString(SWITCH_2, ""))
        assertEquals(off, ShadowToast.getTextOfLatestToast())
    }
}
