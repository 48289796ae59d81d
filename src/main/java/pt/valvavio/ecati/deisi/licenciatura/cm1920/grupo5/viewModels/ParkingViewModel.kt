package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels

import androidx.lifecycle.ViewModel
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.logics.ParkLogic
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Park

/**
 * Atua como um intermediario entre o logic (ao qual passa informação) e a view (ao qual recebe informação)
 */
class ParkingViewModel : ViewModel() {

    /**
     * Cria um objeto ParkLogic - logica da classe Park
     */
    private val parkLogic = ParkLogic()


    /**
     * Adicidiona o parque registado na logica
     * @param parque
     */
    fun adicionaParque(parque: Park) {
        // Parks go into ListStorage.instance, which DetailLogic also reads, so getPark can find
        // them by uuid.
        parkLogic.registaParque(parque)
    }

    fun obterTodosParques():MutableList<Park>{
        return parkLogic.obterParques()
    }

    /**
     * Obter a string que representa o estado de lotacao do parque através da logica da classe Park
     * @param parque
     * @return String
     */
    fun obterStringLotacao(parque : Park):String{
        // Uses ParkLogic's short labels, so a park at 95 shows "Parc.lotado".
        return parkLogic.obterLotacao(parque)
    }
}
