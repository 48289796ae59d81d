/*
 * Each go-to function builds a new fragment and passes it to placeFragment, which puts it in
 * R.id.frame in place of the current one and records the change on the back stack. Because of that
 * record, the back button returns to the previous screen. Callers pass the activity's
 * supportFragmentManager.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.HomeFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.ListaVeiculosFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.ParkingFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.RegistarVeiculoFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.SettingsFragment

//Classe para gerir fragmentos na actividade
abstract class NavigationManager {
    companion object {
        //Permite trocar os fragmentos
        private fun placeFragment(fm: FragmentManager, fragment: Fragment){
            // commit only schedules the transaction, so the new fragment appears after the manager
            // runs its pending work, and committing after the activity's state is saved throws
            // IllegalStateException.
            fm.beginTransaction().apply {
                replace(R.id.frame, fragment)
                // Entries have no name, so they can only be popped in order, one after another.
                addToBackStack(null)
                commit()
            }
        }

        fun goToParkingListFragment (fm: FragmentManager){
            // A fresh instance is made on every call, so no state carries over from an earlier
            // visit to the same screen.
            placeFragment(fm, ParkingFragment())
        }


        fun goToListaVeiculos(fm: FragmentManager){
            placeFragment(fm, ListaVeiculosFragment())
        }


        fun goToRegistarVeiculo(fm: FragmentManager){
            placeFragment(fm, RegistarVeiculoFragment())
        }

        fun goToSettings(fm: FragmentManager){
            placeFragment(fm, SettingsFragment())
        }

        fun goToHomePage(fm: FragmentManager){
            placeFragment(fm,HomeFragment())
        }
    }
}
