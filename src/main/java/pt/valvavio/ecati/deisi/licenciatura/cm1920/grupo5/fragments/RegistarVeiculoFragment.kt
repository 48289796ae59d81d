/*
 * Collects a vehicle's brand, model, registration date and plate from four text fields and
 * registers it through the view model. ButterKnife binds the done button to registarVeiculo when
 * the view is created. The click builds a Veiculo, hands it to the view model, shows a
 * confirmation toast and navigates to the vehicle list. A nested navigation helper swaps this
 * fragment into the frame container.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import butterknife.ButterKnife
import butterknife.OnClick
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.NavigationManager
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Veiculo
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels.VeiculoViewModel

class RegistarVeiculoFragment : Fragment() {

    private lateinit var viewModel: VeiculoViewModel

    /**
     * Log tag taken from the class name.
     */
    private val TAG = RegistarVeiculoFragment::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_registar_veiculo, container, false)
        // ButterKnife.bind must run on the inflated view, or the @OnClick method is never wired to
        // the button.
        ButterKnife.bind(this, view)
        viewModel = ViewModelProviders.of(this).get(VeiculoViewModel::class.java)
        return view
    }

    /**
     * Wired by ButterKnife to R.id.button_register_done; the view argument is the clicked button.
     */
    @OnClick(R.id.button_register_done)
    fun registarVeiculo(view: View){
        Log.i(TAG, "A efetuar registo do veículo")

        // requireView throws if the fragment has no view, but a click can only come from a view
        // that exists. The texts are read as typed, so empty fields become empty strings.
        var marca  = requireView().findViewById<EditText>(R.id.registar_marca)
        var marca_string = marca.text.toString()
        var modelo  = requireView().findViewById<EditText>(R.id.registar_modelo)
        var modelo_string = modelo.text.toString()
        var data_matricula  = requireView().findViewById<EditText>(R.id.registar_data_matricula)
        var data_matricula_string = data_matricula.text.toString()
        var matricula  = requireView().findViewById<EditText>(R.id.registar_matricula)
        var matricula_string = matricula.text.toString()
        // The arguments are passed by position: brand, model, registration date, plate.
        val veiculo = Veiculo(marca_string,
                modelo_string,
                data_matricula_string,
                matricula_string)

        viewModel.onClickRegistarVeiculo(veiculo)

        // The toast is shown as soon as onClickRegistarVeiculo returns, without checking any
        // result.
        Toast.makeText(activity as Context, "Registo Efetuado!", Toast.LENGTH_SHORT).show()

        // The !! throws if the fragment is no longer attached to a manager when the click arrives.
        val fm: FragmentManager = fragmentManager!!
        NavigationManager.goToListaVeiculos(fm)
    }

    abstract class RegistoVeiculosNavigationManager {

        companion object {
            /**
             * Replaces whatever is in R.id.frame and adds the change to the back stack, so Back
             * returns to the previous fragment.
             */
            private fun placeFragment(fm: FragmentManager, fragment: Fragment) {
                val transaction: FragmentTransaction = fm.beginTransaction()
                transaction.replace(R.id.frame, fragment)
                transaction.addToBackStack(null)
                transaction.commit()
            }

            /**
             * Always places a new RegistarVeiculoFragment instance.
             */
            fun goToRegistoFragment(fm : FragmentManager) {
                placeFragment(fm, RegistarVeiculoFragment())
            }
        }
    }
}
