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

    /**
     * Runs after onCreateView, so requireView() already returns the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        //adiciona os tabs
        requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setText(getString(R.string.tab_bar_lista)))
        requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setText(getString(R.string.tab_bar_mapa)))
        requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setText(getString(R.string.tab_bar_lista_parques_bicicleta)))

        // GRAVITY_FILL makes the tabs share the bar width evenly.
        requireView().findViewById<TabLayout>(R.id.tabLayout).tabGravity = TabLayout.GRAVITY_FILL

        // The page count is taken from tabCount, which is 3 here, so the tabs must be added before
        // the adapter is built.
        val adapter = MyAdapter(activity as Context, childFragmentManager, requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount)
        //MyAdapter para distribuir as paginas
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter

        //Sincroniza a tab selecionada com a pagina atual
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(requireView().findViewById(R.id.tabLayout)))

        //O que acontece no cenario onde o utilizador clica numa tab -> muda para a respetiva pagina
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position and page index match one to one, since both follow the order the
                // tabs were added.
                requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

        })

        super.onActivityCreated(savedInstanceState)
    }

}
