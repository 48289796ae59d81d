/*
 * Checks the home screen's tab pager under Robolectric: which tab labels appear, which fragment
 * each tab shows, and that the bicycle list keeps its rows right after scrolling. It also checks
 * that the separate HomeActivity opens a park detail. Each test starts from a reset ListStorage,
 * so only the sample parks exist unless a test adds its own. The page on screen is found among the
 * views the ViewPager holds, as the single resumed fragment. Every tap is followed by idle(), so
 * the pager's transactions run before anything is read.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.activities.HomeActivity
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.DetailFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.MapFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.ParkingFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.ParqueBicicletaFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.ParqueBicicleta

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Clearing the storage singleton before each test keeps parks added in one test out of the
     * others.
     */
    @Before
    fun fresh() = resetStorage()

    private fun openHome(): MainActivity {
        // setup() drives the activity through create, start and resume, and idle() then runs the
        // work it posted.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The activity starts on the parking list, so the home screen has to be chosen from the
        // drawer.
        activity.tapDrawerItem(R.id.nav_home)
        return activity
    }

    /** The page on screen: the resumed one among the views the ViewPager holds. */
    private fun shownPage(activity: AppCompatActivity): Fragment {
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // Pages next to the current one can also be children of the pager, so isResumed picks the
        // shown one, and single() fails the test unless exactly one page is resumed.
        return (0 until pager.childCount).map { FragmentManager.findFragment<Fragment>(pager.getChildAt(it)) }
            .single { it.isResumed }
    }

    /** Taps tab [position] and returns the page it shows. */
    private fun tapTab(activity: AppCompatActivity, position: Int): Fragment {
        // getTabAt returns null for a position past the last tab, and !! turns that into a test
        // failure.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        idle()
        return shownPage(activity)
    }

    @Test
    fun homeTabsShowTheirPagesAgainAfterBack() {
        val activity = openHome()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // The labels are checked in order, and MainActivity's home has three tabs, whereas
        // HomeActivity, tested below, has only two.
        assertEquals(listOf("Lista", "Mapa", "Bicicletas"), (0..2).map { tabs.getTabAt(it)!!.text.toString() })

        assertTrue(tapTab(activity, 0) is ParkingFragment)
        // The leading space is part of the park name text that each list row shows.
        assertTrue(shownPage(activity).requireView().texts().contains(" Colombo"))
        val map = tapTab(activity, 1)
        assertTrue(map is MapFragment)
        // The map page shows exactly one text.
        assertEquals(listOf("Mapa"), map.requireView().texts())
        assertTrue(tapTab(activity, 2) is ParqueBicicletaFragment)

        // Leaving for settings and pressing back must rebuild the pager with the third tab still
        // selected, which the bicycle-only "Estado: Aberto" text proves.
        activity.tapDrawerItem(R.id.nav_definicoes)
        activity.onBackPressed()
        idle()
        assertTrue(shownPage(activity).requireView().texts().contains("Estado: Aberto"))
    }

    @Test
    fun bicycleParksTabListsBothParks() {
        val page = tapTab(openHome(), 2)
        // Each bicycle park gives five labelled texts in list order, so the two sample parks give
        // ten.
        assertEquals(
            listOf(
                "Nome: Parque Lumiar", "Freguesia: Lumiar", "Data: 25-03-2020", "Distância: 35kms", "Estado: Aberto",
                "Nome: Parque São Domingos de Rana", "Freguesia: São Domingos de Rana", "Data: 01-04-2020",
                "Distância: 5kms", "Estado: Fechado"
            ),
            page.requireView().texts()
        )
    }

    @Test
    fun scrolledBicycleRowsShowEachLabelOnce() {
        val parks = ListStorage.getInstance().allParquesBicicleta
        // Twenty more parks, each with a distance equal to its index, make the list long enough to
        // scroll.
        repeat(20) { parks.add(ParqueBicicleta("Parque $it", it, "Freguesia $it", "01-01-2020", "Aberto")) }
        // The expected texts for each adapter position are rebuilt from the stored park at that
        // same index.
        tapTab(openHome(), 2).requireView().findViewById<RecyclerView>(R.id.lista_parques_bicicleta).assertScrolledRows {
            val p = parks[it]
            listOf("Nome: ${p.nome}", "Freguesia: ${p.freguesia}", "Data: ${p.data}", "Distância: ${p.distancia}kms", "Estado: ${p.estado}")
        }
    }

    @Test
    fun homeActivityHasTwoTabsAndOpensAParkDetail() {
        // HomeActivity is built on its own here, without going through MainActivity's drawer.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Lista", "Mapa"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val list = activity.findViewById<RecyclerView>(R.id.lista_parques_vertical)
        // Position 1 of the sample list is Colombo, which the detail's first text must then show.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The detail takes the place of the content in R.id.frame.
        val detail = activity.supportFragmentManager.findFragmentById(R.id.frame)
        assertTrue(detail is DetailFragment)
        assertEquals("Colombo", detail!!.requireView().texts().first())
    }
}
