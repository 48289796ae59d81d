package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.logics

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.ListStorage
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Park

/**
 * Logica da classe Detail
 */
class DetailLogic {

    private val storage = ListStorage.getInstance()

    /**
     * Verifica qual o parque a procurar e retorna o mesmo
     * @param id
     * @return parque
     */
    fun getPark(id: String): Park {
        lateinit var parque: Park
        // If several parks share the id, the last match wins. With no match, reading parque throws
        // UninitializedPropertyAccessException.
        for (item in storage.allPark) {
            if (item.uuid == id) {
                parque = item
            }
        }
        return parque
    }


    /**
     * Retorna a string que descreve o estado de lotacao do parque
     * @param parque
     * @return String
     */
    fun obterLotacao(parque: Park): String {
        // The 100 check must come first, since 100 also passes >= 90. For example, 95 gives
        // "Parcialmente Lotado".
        return when {
            parque.lotacao == 100 -> {
                "Lotado"
            }
            parque.lotacao >= 90 -> {
                "Parcialmente Lotado"
            }
            else -> "Livre"
        }

    }
}
