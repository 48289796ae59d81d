/*
 * Hosts a three-tab screen with a TabLayout above a ViewPager. Setup happens in onActivityCreated,
 * once the view exists. The three tabs are added first, and then the pager gets a MyAdapter sized
 * by the tab count. Syncing works both ways: swiping pages selects the matching tab, and tapping a
 * tab moves the pager to that page.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.adapter.MyAdapter

class HomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // requireView is valid here because onCreateView has already returned the inflated layout.
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        //adiciona os tabs
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tab_bar_lista)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tab_bar_mapa)))
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.tab_bar_lista_parques_bicicleta)))

        // The tabs stretch to share the full width.
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // Must come after the three addTab calls, so tabCount is 3 and the adapter serves three
        // pages. The child fragment manager nests those pages inside this fragment.
        val adapter = MyAdapter(activity as Context, childFragmentManager, tabLayout.tabCount)
        //MyAdapter para distribuir as paginas
        viewPager.adapter = adapter

        //Sincroniza a tab selecionada com a pagina atual
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        //O que acontece no cenario onde o utilizador clica numa tab -> muda para a respetiva pagina
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab positions 0 to 2 map directly to page indices.
                viewPager.currentItem = tab.position
            }

            // Nothing to do when the current tab is tapped again.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            // Nothing to do for the tab being left.
            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })

        // The superclass call comes last, after all the wiring.
        super.onActivityCreated(savedInstanceState)
    }

}
