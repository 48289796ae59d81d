/*
 * Shows a contact screen inflated from a fixed layout. The nested navigation manager lets other
 * code open this screen through its companion object.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R

class ContactoFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contacto, container, false)
    }

    abstract class ContactosNavigationManager {
        companion object {
            private fun placeFragment(fm: FragmentManager, fragment: Fragment) {
                // replace puts the new fragment in place of whatever is in R.id.frame.
                // addToBackStack(null) lets Back restore the previous fragment.
                fm.beginTransaction().apply {
                    replace(R.id.frame, fragment)
                    addToBackStack(null)
                    commit()
                }
            }

            /**
             * Each call builds a new ContactoFragment, so repeated calls stack new screens on the
             * back stack.
             */
            fun goToContactoFragment(fm: FragmentManager) {
                placeFragment(fm, ContactoFragment())
            }
        }
    }
}
