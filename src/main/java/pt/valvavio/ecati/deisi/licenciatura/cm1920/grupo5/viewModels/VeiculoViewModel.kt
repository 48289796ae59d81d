package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels

import androidx.lifecycle.ViewModel
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.interfaces.OnVeiculosChanged
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.logics.VeiculoLogic
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Veiculo

class VeiculoViewModel: ViewModel() {

    /**
     * Cria uma referencia ao objeto listener - inicialmente nula
     */
    private var listener: OnVeiculosChanged? = null

    /**
     * Cria um objeto VeiculoLogic
     */
    private val veiculoLogic = VeiculoLogic()

    /**
     * Responsavel por notificar o listener
     */
    private fun notifyOnVeiculosChanged() {
        // Does nothing while no listener is set. The whole list is sent each time.
        listener?.onVeiculosChanged(buscaListaVeiculos())
    }

    /**
     * Responsavel por registar o listener
     */
    fun registerListener(listener: OnVeiculosChanged){
        // Only one listener is held, so a new registration replaces the previous one.
        this.listener = listener
        // The new listener gets the current list at once, without waiting for a change.
        listener.onVeiculosChanged(buscaListaVeiculos())
    }

    /**
     * After this call, changes are no longer reported.
     */
    fun unregisterListener(){
        this.listener = null
    }

    /**
     * Responsavel por registar veiculo
     * @param veiculo
     */
    fun onClickRegistarVeiculo(veiculo:Veiculo){
        veiculoLogic.registaVeiculo(veiculo)
        // Notify only after the insert, so the listener sees the updated list.
        notifyOnVeiculosChanged()
    }

    /**
     * Responsavel por obter a lista de  veiculos
     * @return MutableList<Veiculo>
     */
    fun buscaListaVeiculos():MutableList<Veiculo>{
        return veiculoLogic.retornaVeiculos()
    }


    /**
     * Quando o utilizador faz do longPress para remover veiculo
     * @param index
     */
    fun onLongPressVeiculo(index: Int) {
        veiculoLogic.removeVeiculo(index)
        notifyOnVeiculosChanged()
    }

    /**
     * Quando o utilizador clica para editar veiculo
     * @param index
     * @return Veiculo
     */
    fun onClickVeiculo(index: Int): Veiculo {
       return veiculoLogic.getVeiculoAEditar(index)
    }

    /**
     * Quando a edicao é feita
     * @param veiculo
     * @param index
     */
    fun onEditDone(veiculo: Veiculo, index: Int) {
        // Empty fields in veiculo keep the stored values. The edited vehicle may move position in
        // the list.
        veiculoLogic.editaVeiculo(veiculo,index)
        notifyOnVeiculosChanged()
    }


}
