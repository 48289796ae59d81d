@file:JvmName("SettingsFragmentKt")

package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments

import android.content.SharedPreferences

const val SHARED_PREFERENCES = "shared_preferences"
const val SWITCH_1 = "switch_1_key"
const val SWITCH_2 = "switch_2_key"

private val TAG = SettingsFragment::class.java.simpleName
/**
 * Shared by all instances; reading before SettingsFragment.onCreateView throws
 * UninitializedPropertyAccessException.
 */
lateinit var editor: SharedPreferences.Editor
lateinit var sharedPref: SharedPreferences
