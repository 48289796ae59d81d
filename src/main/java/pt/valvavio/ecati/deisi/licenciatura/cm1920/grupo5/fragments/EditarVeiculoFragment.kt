/*
 * Lets the user edit one stored vehicle. The vehicle's current values appear as hints in four text
 * fields. On the button press, a new Veiculo is built from whatever was typed and handed to the
 * view model at the same position, and the vehicle list is shown again. The position travels
 * through the top-level `index`. The navigation helper sets it before committing, and onCreateView
 * reads it afterwards, so it must be set before this fragment's view is created.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.NavigationManager
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Veiculo
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels.VeiculoViewModel

// Posicao do veiculo a editar, definida ao navegar para este fragmento
var index : Int = 0

/**
 * Has no constructor arguments, so everything it needs about the vehicle comes from `index` and
 * the view model.
 */
class EditarVeiculoFragment() : Fragment() {

    private lateinit var viewModel: VeiculoViewModel

    abstract class EditarVeiculoNavigationManager {

        companion object {
            /**
             * `index` is the position the view model uses both to look up the vehicle and to store
             * the edited one.
             */
            fun goToEditarVeiculo(fm: FragmentManager, index: Int) {
                placeFragment(fm, EditarVeiculoFragment(), index)
            }

            private fun placeFragment(fm: FragmentManager, fragment: Fragment, indexVeiculo: Int) {
                val ft = fm.beginTransaction()
                ft.replace(R.id.frame, fragment)
                // Written before commit, which only schedules the transaction, so the new
                // fragment's onCreateView sees this value when it runs later.
                index = indexVeiculo
                // Pressing back returns to the fragment that was replaced.
                ft.addToBackStack(null)
                ft.commit()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_editar_veiculo, container, false)
        // The view model is scoped to this fragment and is reused by onEditDone.
        viewModel = ViewModelProviders.of(this).get(VeiculoViewModel::class.java)
        var veiculo = viewModel.onClickVeiculo(index)

        // One variable is reused for the four fields. Each field shows the old value only as a
        // hint, so the field text itself starts empty.
        var textoParaEditar: EditText = view.findViewById(R.id.editar_marca)
        textoParaEditar.hint = veiculo.marca
        textoParaEditar = view.findViewById(R.id.editar_modelo)
        textoParaEditar.hint = veiculo.modelo
        textoParaEditar = view.findViewById(R.id.editar_data_matricula)
        textoParaEditar.hint = veiculo.dataMatricula
        textoParaEditar = view.findViewById(R.id.editar_matricula)
        textoParaEditar.hint = veiculo.matricula

        val button = view.findViewById<Button>(R.id.button_edit_done)

        button.setOnClickListener{
            onEditDone()
        }

        return view
    }

    fun onEditDone(){

        val view = requireView()

        // Any field the user left untouched contributes an empty string, because the old value was
        // only a hint, not text.
        var marca: EditText = view.findViewById(R.id.editar_marca)
        val mMarca = marca.text.toString()
        var modelo: EditText = view.findViewById(R.id.editar_modelo)
        val mModelo = modelo.text.toString()
        var dataMatricula: EditText = view.findViewById(R.id.editar_data_matricula)
        val mDataMatricula = dataMatricula.text.toString()
        var matricula: EditText = view.findViewById(R.id.editar_matricula)
        val mMatricula = matricula.text.toString()

        var veiculo = Veiculo(mMarca, mModelo, mDataMatricula, mMatricula)
        // The new vehicle goes back under the same `index` that onCreateView read.
        viewModel.onEditDone(veiculo, index)

        // Needs the fragment to still be attached, because `fragmentManager!!` throws if it is
        // null.
        NavigationManager.goToListaVeiculos(fragmentManager!!)
    }

}
