/*
 * Lists parking lots from ParkingViewModel, with a layout chosen by screen orientation. Portrait
 * gets a vertical list with a ParkingAdapter and a search box that filters it. Landscape gets a
 * ParkingAdapterHorizontal and no search. Both adapters receive this fragment as their
 * OnItemCallback. When an item reports its id, onItemCallback shows a DetailFragment for that id
 * in the main frame and puts the change on the back stack. ParkingNavigationManager places a new
 * ParkingFragment in the same frame.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.adapter.ParkingAdapter
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.adapter.ParkingAdapterHorizontal
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.interfaces.OnItemCallback
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels.ParkingViewModel

class ParkingFragment : Fragment(), OnItemCallback {

    /**
     * Each lateinit field is filled in onCreateView.
     */
    private lateinit var viewModel: ParkingViewModel
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Only one of the two adapters is set, depending on orientation. Reading the other throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parkingAdapter : ParkingAdapter
    private lateinit var parkingAdapterH : ParkingAdapterHorizontal


    abstract class ParkingNavigationManager {

        companion object {
            fun goToParkingFragment(fm: FragmentManager) {
                placeFragment(fm, ParkingFragment())
            }

            /**
             * Replaces whatever fragment occupies R.id.frame, and pressing back brings it back.
             */
            private fun placeFragment(fm: FragmentManager, fragment: Fragment) {
                val ft = fm.beginTransaction()
                ft.replace(R.id.frame, fragment)
                ft.addToBackStack(null)
                ft.commit()
            }
        }
    }

    private val TAG = ParkingFragment::class.java.simpleName;
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_parking, container, false)

        viewModel = ViewModelProviders.of(this).get(ParkingViewModel::class.java)
        // The full list of parks, used by both orientations.
        val parks = viewModel.obterTodosParques()

        Log.i(TAG, parks.toString())
        // Also writes the count to standard output, with no newline.
        System.out.print(parks.size)

        // If the orientation is neither portrait nor landscape, no list is bound and the inflated
        // view is returned as is.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The adapter gets a copy: its search filter clears and refills the list it is given.
            parkingAdapter = ParkingAdapter(activity as Context, R.layout.parking_expression_vertical, parks.toMutableList(), viewModel, this)
            layoutManager = LinearLayoutManager(activity as Context)

            view.findViewById<RecyclerView>(R.id.lista_parques_vertical)!!.layoutManager = layoutManager
            view.findViewById<RecyclerView>(R.id.lista_parques_vertical)!!.adapter = parkingAdapter
            // The search bar filters the parks by name as the text changes.
            view.findViewById<SearchView>(R.id.procurar_parque).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submission to the SearchView's default handling.
                // Filtering already happens on every text change.
                override fun onQueryTextSubmit(query: String?): Boolean = false

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null or empty query is passed to the adapter's filter unchanged.
                    parkingAdapter.filter.filter(newText)
                    return true
                }
            })
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            // Receives `parks` itself rather than a copy, since this branch has no search filter.
            parkingAdapterH = ParkingAdapterHorizontal(activity as Context, R.layout.parking_expression_horizontal, parks, viewModel, this)
            // Uses LinearLayoutManager's default vertical direction.
            layoutManager = LinearLayoutManager(activity as Context)

            view.findViewById<RecyclerView>(R.id.lista_parques_horizontal)!!.layoutManager = layoutManager
            view.findViewById<RecyclerView>(R.id.lista_parques_horizontal)!!.adapter = parkingAdapterH
        }

        return view
    }

    override fun onItemCallback(id: String) {
       Log.i(TAG,"fragmento")
        //CODIGO PARA MUDAR PAR O FRAGMENTO deteails recebendo o id
        var fm : FragmentManager = activity?.supportFragmentManager!!
        // The detail screen gets the park id through its constructor.
        val nextFragment = DetailFragment(id)
        var ft = fm.beginTransaction()
        // Uses the same R.id.frame container as the navigation helpers, with back returning to
        // this list.
        ft.replace(R.id.frame, nextFragment)
        ft.addToBackStack(null)
        ft.commit()
    }


}
