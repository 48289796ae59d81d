/*
 * Sets up the home screen as tabs kept in step with swipeable pages. onCreate adds the list and
 * map tabs, builds MyAdapter with the resulting tab count, then links both directions: swiping a
 * page selects the matching tab, and tapping a tab moves the pager.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.adapter.MyAdapter

class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)

        // Tab order must match MyAdapter positions: the first tab is page 0 (ParkingFragment), the
        // second page 1 (MapFragment).
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tab_bar_lista)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tab_bar_mapa)))
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // criar um adaptar
        val adapter =
            MyAdapter(this, supportFragmentManager, tabLayout.tabCount)

        // The adapter is built only after both tabs are added, so tabCount is 2; built earlier it
        // would report no pages.
        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))


        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Together with the page listener above, this keeps tab and page in step whichever
                // one the user moves.
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })


    }
}
