package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models

import java.util.UUID

/**
 * Representa a entidade Parque usada para armazenar informações, UUID gerado automaticamente
 */
class Park(
    val nome: String,
    val distancia: Int,
    val data: String,
    val tipo: String,
    val lotacao: Int,
    val description: String,
    val height: Int,
    val price: String,
    val services: String,
    val payment: String
) {
    /**
     * Each instance gets a fresh random UUID, so two parks with equal fields still differ in id.
     */
    var uuid: String
    init {
        this.uuid = UUID.randomUUID().toString()
    }
}
