/*
 * Shows the vehicles in a RecyclerView and rebuilds it whenever the view model reports a change.
 * onCreateView gets the view model, reads the current list and binds a VeiculoAdapter. From
 * onStart the fragment is registered as the view model's listener, and onDestroy removes it. Each
 * change notification swaps in a fresh adapter built on the new list.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.adapter.VeiculoAdapter
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.interfaces.OnVeiculosChanged
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Veiculo
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels.VeiculoViewModel

class ListaVeiculosFragment() : Fragment(), OnVeiculosChanged {

   private lateinit var viewModel : VeiculoViewModel

    /**
     * Log tag built from the class name.
     */
    private val TAG = ListaVeiculosFragment::class.java.simpleName;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{

        val view = inflater.inflate(R.layout.fragment_lista_veiculos, container, false)

        viewModel = ViewModelProviders.of(this).get(VeiculoViewModel::class.java)
        val veiculosList : MutableList<Veiculo> = viewModel.buscaListaVeiculos()
        Log.i(TAG, veiculosList.toString());
        val mList = view.findViewById<RecyclerView>(R.id.lista_veiculos)

        // The safe calls mean nothing is set if the layout has no list with this id.
        mList?.layoutManager = LinearLayoutManager(activity as Context)
        // The adapter also receives the view model, so item views can act on it.
        mList?.adapter = VeiculoAdapter(activity as Context, R.layout.veiculo_item_expression, veiculosList, viewModel)

        return view
    }

    override fun onStart() {
        // Listening starts only after the view exists, which onVeiculosChanged relies on through
        // requireView.
        viewModel.registerListener(this)
        super.onStart()
    }

    override fun onVeiculosChanged(veiculos: List<Veiculo>) {
        // Replaces the whole adapter instead of updating the existing one.
        requireView().findViewById<RecyclerView>(R.id.lista_veiculos)?.adapter = VeiculoAdapter(activity as Context, R.layout.veiculo_item_expression, veiculos, viewModel)
    }

    override fun onDestroy() {
        // Unregisters without naming the listener, so the view model is assumed to hold just one.
        viewModel.unregisterListener()
        super.onDestroy()
    }
}
