package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.interfaces

/**
 * Interface pass de item
 */
interface OnItemCallback {
    /**
     * Receives the id of the chosen item, as a String.
     */
    fun onItemCallback(id: String)
}
