package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.logics

import android.util.Log
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.ListStorage
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Veiculo

class VeiculoLogic {
    private val TAG : String = VeiculoLogic::class.java.simpleName
    private val storage = ListStorage.getInstance()

    /**
     * Regista o veiculo
     * @param veiculo
     */
    fun registaVeiculo(veiculo: Veiculo) {
        storage.insert(veiculo)
        Log.i(TAG,storage.all.toString())
    }

    /**
     * Retorna todos os veiculos
     * @return MutableList<Veiculo>
     */
    fun retornaVeiculos(): MutableList<Veiculo> {
        Log.i(TAG,storage.all.toString())
        return storage.all
    }

    /**
     * Remove o veiculo
     * @param index
     */
    fun removeVeiculo(index: Int) {
        storage.delete(index);

    }

    /**
     * Obtem o veiculo a editar
     * @param index
     * @return Veiculo
     */
    fun getVeiculoAEditar(index: Int): Veiculo {
        // index must be valid in storage.all, or the list access throws.
        return storage.all[index]
    }

    /**
     * Edita o veiculo
     * @param veiculo
     * @param index
     */
    fun editaVeiculo(veiculo: Veiculo, index: Int) {
        // An empty string in veiculo keeps the current value of that field.
        val temp = storage.all[index]
        if (veiculo.marca != "") temp.marca = veiculo.marca
        if (veiculo.modelo != "") temp.modelo = veiculo.modelo
        if (veiculo.dataMatricula != "") temp.dataMatricula = veiculo.dataMatricula
        if (veiculo.matricula != "") temp.matricula = veiculo.matricula

        // The vehicle is removed and inserted again, so its position follows storage.insert, not
        // index.
        storage.delete(index)
        storage.insert(temp)

    }


}
