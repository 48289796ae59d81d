/*
 * Supplies the pages for the home screen's ViewPager, creating a new fragment each time a position
 * is requested. The page count is the totalTabs value passed in by the caller, and
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page is resumed.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.MapFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.ParkingFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.ParqueBicicletaFragment

internal class MyAdapter(private val myContext: Context, fm: FragmentManager, internal var totalTabs: Int) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // fragment de cada tab
    override fun getItem(position: Int): Fragment {
        lateinit var fragment: Fragment
        // Positions follow the tab order set up in HomeActivity, so page 0 is the parking list and
        // page 1 the map.
        when (position) {
            0 -> fragment = ParkingFragment()

            1 -> fragment = MapFragment()

            2 -> fragment = ParqueBicicletaFragment()

        }
        return fragment
    }

    override fun getCount(): Int {
        return totalTabs
    }

}
