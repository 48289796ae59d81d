/*
 * Reads bike parks from the ListStorage instance, which is fetched once when this logic object is
 * built.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.logics

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.ListStorage
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.ParqueBicicleta

class ParqueBicicletaLogic {

    private val storage = ListStorage.getInstance()

    /**
     * Obtem todos os parques de bicicletas
     * @return MutableList<ParqueBicicleta>
     */
    fun obterParques(): MutableList<ParqueBicicleta> {
        // Passes allParquesBicicleta straight through, with no filtering or copying here.
        return storage.allParquesBicicleta
    }

}
