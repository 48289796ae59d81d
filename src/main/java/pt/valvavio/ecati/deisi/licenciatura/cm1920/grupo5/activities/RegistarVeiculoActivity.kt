/*
 * Hosts the vehicle registration screen. onCreate sets the activity layout first and then has
 * RegistarVeiculoFragment's navigation manager show the registration fragment through this
 * activity's supportFragmentManager, so the call runs against an inflated view hierarchy.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.RegistarVeiculoFragment

class RegistarVeiculoActivity : AppCompatActivity(){
    private val TAG = RegistarVeiculoActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registar_veiculo)

        // go to RegistoVeiculoFragment
        RegistarVeiculoFragment.RegistoVeiculosNavigationManager.goToRegistoFragment(supportFragmentManager)
    }


}
