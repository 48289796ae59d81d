/*
 * Shows the bicycle parks in a vertical list. When the view is created, the fragment gets its view
 * model, reads the park list from it once and hands the list to a ParqueBicicletaAdapter that
 * fills the RecyclerView rows.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.adapter.ParqueBicicletaAdapter
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels.ParqueBicicletaViewModel

class ParqueBicicletaFragment : Fragment() {

    private lateinit var viewModel: ParqueBicicletaViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = inflater.inflate(R.layout.fragment_parque_bicicleta, container, false)

        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // comes back when the view is rebuilt after a configuration change.
        viewModel = ViewModelProviders.of(this).get(ParqueBicicletaViewModel::class.java)

        // The list is read only this once and passed to the adapter as it is.
        val parqueList = viewModel.obterTodosParques()
        val recyclerView : RecyclerView = v.findViewById(R.id.lista_parques_bicicleta)

        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.layoutManager = LinearLayoutManager(activity as Context)

        recyclerView.adapter = ParqueBicicletaAdapter(activity as Context, R.layout.parques_bicicleta_expression, parqueList)
        return v
    }
}
