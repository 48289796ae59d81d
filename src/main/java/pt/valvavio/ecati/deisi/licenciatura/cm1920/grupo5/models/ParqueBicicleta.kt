package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models

/**
 * Representa a entidade Parque de Bicicleta usada para armazenar informações sobre um PB
 */
class ParqueBicicleta(
    val nome: String,
    val distancia: Int,
    val freguesia: String,
    val data: String,
    val estado: String
)
