package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.logics

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.ListStorage
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Park

/**
 * Logica da classe Park, responsavel por registar, editar, ver todos os parques
 */
class ParkLogic {

    private val storage = ListStorage.getInstance()

    /**
     * Regista parque
     * @param parque
     */
    fun registaParque(parque: Park) {
        storage.insertParque(parque)
    }

    fun obterParques(): MutableList<Park> {
        return storage.allPark
    }

    /**
     * Verifica a lotacao do parque e retorna uma String correspondente ao estado
     * @param parque
     * @return String
     */
    fun obterLotacao(parque: Park): String {
        // Only exactly 100 gives "Lotado", and 90 or more gives "Parc.lotado". These labels are
        // shorter than DetailLogic's.
        return when {
            parque.lotacao == 100 -> {
                "Lotado"
            }
            parque.lotacao >= 90 -> {
                "Parc.lotado"
            }
            else -> "Livre"
        }

    }
}
