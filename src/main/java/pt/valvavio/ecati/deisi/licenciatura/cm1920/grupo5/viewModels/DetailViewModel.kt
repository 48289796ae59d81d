package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.logics.DetailLogic
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Park

/**
 * Atua como um intermediario entre o logic (ao qual passa informação) e a view (ao qual recebe informação)
 */
class DetailViewModel : ViewModel() {

    /**
     * Cria um objeto DetailLogic - logica da classe Detail
     */
    private val detailLogic = DetailLogic()

    /**
     * Obter o parque representado por uma String
     * @param id
     * @return parque
     */
    fun obterPark(id: String): Park {
        // Throws when no park has this id, as DetailLogic.getPark does.
        return detailLogic.getPark(id)
    }

    /**
     * Metodo responsavel por iniciar uma intent para mostrar a localizacao no mapa
     * @param context
     * @param bundle
     * @param localizacao
     */
    fun onClickMaps(context: Context, bundle: Bundle, localizacao: String) {
        // localizacao must be a URI that some app can open with ACTION_VIEW. Otherwise
        // startActivity throws ActivityNotFoundException.
        val mapIntent = Intent().apply {
            this.action = Intent.ACTION_VIEW
            this.data = Uri.parse(localizacao)
        }
        // bundle is passed as the activity options, not as intent extras.
        ContextCompat.startActivity(context, mapIntent, bundle)
    }


    /**
     * Obter a string que representa o estado de lotacao do parque através da logica da classe Detalhes
     * @param parque
     * @return String
     */
    fun obterStringLotacao(parque: Park): String {
        return detailLogic.obterLotacao(parque)
    }
}
