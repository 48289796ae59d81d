/*
 * Holds a vehicle's four editable fields; toString joins them with pipes, e.g. "Veiculo | a | b |
 * c | d".
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models

class Veiculo(
    var marca: String,
    var modelo: String,
    var dataMatricula: String,
    var matricula:String
) {
    override fun toString(): String {
        return "Veiculo | ${this.marca} | ${this.modelo} | ${this.dataMatricula} | ${this.matricula}"
    }

}
