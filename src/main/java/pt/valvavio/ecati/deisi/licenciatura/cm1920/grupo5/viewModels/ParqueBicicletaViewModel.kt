package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels

import androidx.lifecycle.ViewModel
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.logics.ParqueBicicletaLogic
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.ParqueBicicleta

/**
 * Only reads bicycle parks. Nothing here adds or changes them.
 */
class ParqueBicicletaViewModel : ViewModel() {
    /**
     * Intermedio da logica para a view
     */
    private val parqueLogic = ParqueBicicletaLogic()

    /**
     * Obtem todos os parques de bicicleta
     * @return MutableList<ParqueBicicleta>
     */
    fun obterTodosParques():MutableList<ParqueBicicleta>{
        return parqueLogic.obterParques()
    }
}
