package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.interfaces

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Veiculo

/**
 * Interface callback de veiculos a ser executada ao ouvir mudanças
 */
interface OnVeiculosChanged {
    /**
     * Receives the full current vehicle list, not only the vehicles that changed.
     */
    fun onVeiculosChanged(veiculos: List<Veiculo>)
}
