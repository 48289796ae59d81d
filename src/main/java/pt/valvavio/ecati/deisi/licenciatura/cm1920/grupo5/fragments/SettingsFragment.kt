/*
 * Stores the state of two settings switches in the activity's private preferences as descriptive
 * strings. onCreateView fetches the preferences and an editor into top-level variables, and
 * attaches listeners to both switches. Each listener rereads its switch, writes a message for the
 * new state under its key and shows the stored message in a toast.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.Toast
import androidx.fragment.app.Fragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R

/**
 * Key names under which the two switch messages are saved.
 */
const val SHARED_PREFERENCES = "shared_preferences"
const val SWITCH_1 = "switch_1_key"
const val SWITCH_2 = "switch_2_key"

private val TAG = SettingsFragment::class.java.simpleName
/**
 * These are shared by every fragment instance and stay uninitialised until onCreateView runs. Any
 * toggle handler called before that throws UninitializedPropertyAccessException.
 */
lateinit var editor: SharedPreferences.Editor
lateinit var sharedPref: SharedPreferences

class SettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = inflater.inflate(R.layout.fragment_settings, container, false)
        sharedPref = activity!!.getPreferences(Context.MODE_PRIVATE)
        editor = sharedPref.edit()

        val switch1: Switch = v.findViewById(R.id.switch_1)
        val switch2: Switch = v.findViewById(R.id.switch_2)

        // The listener ignores the callback's arguments, and the handler reads isChecked from the
        // switch again instead.
        switch1.setOnCheckedChangeListener {_, _ -> this.onClick1Checked() }
        switch2.setOnCheckedChangeListener {_, _ -> this.onClick2Checked() }

        return v
    }

    fun onClick1Checked() {

        val switch1: Switch = requireView().findViewById(R.id.switch_1)
        // A sentence is stored instead of a boolean. A reader must compare against these exact
        // texts.
        val value : String = if(switch1.isChecked) "Permitiu notificações por email" else "Não permitiu notificações por email"

        editor.putString(SWITCH_1, value)
        editor.apply()

        // apply updates the in-memory preferences at once, so getString already returns the value
        // just written.
        Toast.makeText(activity as Context, sharedPref.getString(SWITCH_1, ""), Toast.LENGTH_SHORT).show()

    }

    fun onClick2Checked() {

        // This local sharedPref hides the top-level one. It is fetched again from the same
        // activity preferences, so the read sees what the shared editor wrote.
        val sharedPref = activity!!.getPreferences(Context.MODE_PRIVATE)

        val switch2: Switch = requireView().findViewById(R.id.switch_2)
        val value2 : String = if(switch2.isChecked) "Permitiu o acesso à sua localização geográfica" else "Não permitiu o acesso à sua localização geográfica"

        editor.putString(SWITCH_2, value2)
        editor.apply()

        Toast.makeText(activity as Context, sharedPref.getString(SWITCH_2, ""), Toast.LENGTH_SHORT).show()

    }
}
