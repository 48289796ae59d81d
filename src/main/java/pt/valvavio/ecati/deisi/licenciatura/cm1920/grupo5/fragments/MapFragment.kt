package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R

/**
 * The "mapa" tab. No map service can be had here, so fragment_map is a plain stand-in for the map.
 */
class MapFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_map, container, false)
    }
}
