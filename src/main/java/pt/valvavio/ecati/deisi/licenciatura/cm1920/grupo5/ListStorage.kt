/*
 * Seeds and holds the app's shared in-memory data: one vehicle list, a list of parks and a list of
 * bike parks, all filled from fixed sample values when the object is built. Only one instance
 * exists, reached through getInstance, so every caller sees the same lists and their changes.
 * Vehicles can be added, listed and removed by position. Parks can be added, and both park lists
 * can be read. Nothing is saved, so the lists go back to the seed values whenever the process
 * restarts.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Park
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.ParqueBicicleta
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Veiculo

/**
 * The private constructor means the only way to get an object is getInstance, which keeps the data
 * in one place.
 */
class ListStorage private constructor(){
    val veiculo = Veiculo(
            "Toyota",
            "Yaris",
            "10/2019",
            "10-XZ-23"
    )

    val parque1 =
        Park("CascaisShopping",
            10,
            "02-05-2020",
            "Estrutura",
            90,
            "Mau cheiro",
            195,
            "5.35€",
            "Elevador, CCTV, Lavagem de Veículos, WC",
            "Numerário, Cartão de Crédito, Via Verde")

    val parque2 =
        Park(
            "Colombo",
        30,
        "03-05-2020",
        "Superfície",
        75,
        "Carros Mal-comportados",
        0,
        "14€",
        "Carregamento de Veículos Elétricos, Lugares VIP, Elevaor",
        "Via Verde"
        )

    val parque3 =
        Park(
            "Aeroporto",
        15,
            "03-05-2020",
            "Estrutura",
            25,
            "Carros Mal-comportados",
            195,
            "35€",
            "Carregamento de Veículos Elétricos, Lugares VIP, Elevaor",
            "Via Verde, Multi-Banco"
        )

    val parqueBicicleta1 =
        ParqueBicicleta(
            "Parque Lumiar",
            35,
            "Lumiar",
            "25-03-2020",
            "Aberto"
        )

    val parqueBicicleta2 =
        ParqueBicicleta(
            "Parque São Domingos de Rana",
            5,
            "São Domingos de Rana",
            "01-04-2020",
            "Fechado"
        )

    /**
     * Starts with the sample vehicle only, so all returns one item until insert is called.
     */
    private val storage = mutableListOf(
            veiculo
    )

    private var listaParques = mutableListOf(parque1, parque2, parque3)
    private var listaParquesBicicleta = mutableListOf(parqueBicicleta1, parqueBicicleta2)

    fun insert(veiculo: Veiculo){
        storage.add(veiculo)
    }

    fun insertParque(park: Park){
        listaParques.add(park)
    }

    /**
     * Returns the backing list itself, so callers see parks added later by insertParque; all
     * returns a copy instead.
     */
    val allPark : MutableList<Park> get() {
        return this.listaParques
    }

    val all : MutableList<Veiculo> get() {
        return this.storage.toMutableList()
    }

    /**
     * Like allPark, this hands out the backing list itself, so a caller that changes it changes
     * the stored bike parks.
     */
    val allParquesBicicleta : MutableList<ParqueBicicleta> get() {
        return this.listaParquesBicicleta
    }

    /**
     * Later vehicles shift down by one: deleting index 0 from [a, b] leaves b at index 0. An index
     * outside 0 until size throws IndexOutOfBoundsException.
     */
    fun delete(index: Int){
        this.storage.removeAt(index)
    }

    companion object {
        private var instance: ListStorage? = null

        fun getInstance(): ListStorage {
            // Locking on the companion object lets two threads make their first call at once
            // without each building its own instance.
            synchronized(this){
                if(instance==null){
                    instance = ListStorage()
                }

                // This is never null here, because it was set just above while the lock was held.
                return instance!!
            }
        }

    }
}
