/*
 * Renders a list of parks as detailed rows: name, type, date, distance, price, occupancy bar and
 * capacity text from ParkingViewModel, plus height for some parks. Unlike ParkingAdapter it takes
 * a plain List and has no filter, so rows change only if the caller's list does. A row tap passes
 * the park's uuid to the OnItemCallback.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.interfaces.OnItemCallback
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Park
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels.ParkingViewModel

class ParkingAdapterHorizontal(
    private val context: Context,
    private val layout: Int,
    private val items: List<Park>,
    val viewModel: ParkingViewModel,
    callback: OnItemCallback
) : RecyclerView.Adapter<ParkingAdapterHorizontal.ParkingViewHolderH>() {

    private var myCallback: OnItemCallback = callback

    class ParkingViewHolderH(view: View) : RecyclerView.ViewHolder(view) {
        val nome: TextView = view.findViewById(R.id.nome_parque)
        val tipo: TextView = view.findViewById(R.id.tipo_parque)
        val data: TextView = view.findViewById(R.id.data_ult_modificacao)
        val distancia: TextView = view.findViewById(R.id.distancia_parque)
        val lotacao: ProgressBar = view.findViewById(R.id.lotacao_parque)
        val price: TextView = view.findViewById(R.id.price_parque)
        val height: TextView = view.findViewById(R.id.altura_parque)
        val string_lotacao: TextView = view.findViewById(R.id.title_progres)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingViewHolderH {
        val view: View = LayoutInflater.from(context).inflate(layout, parent, false)
        return ParkingViewHolderH(view)
    }

    override fun onBindViewHolder(holder: ParkingViewHolderH, position: Int) {

        // Each field gets the layout's label, from the same string resource, then the value, so a
        // reused row does not repeat them.
        holder.nome.text = context.getString(R.string.label_nome) + " " + items[position].nome
        holder.tipo.text = context.getString(R.string.label_tipo) + " " + items[position].tipo + " || "
        holder.data.text = context.getString(R.string.label_data) + " " + items[position].data
        holder.distancia.text = context.getString(R.string.label_distancia) + " " + items[position].distancia + "km || "
        holder.lotacao.progress = items[position].lotacao
        holder.price.text = context.getString(R.string.label_preco) + "  " + items[position].price
        // The capacity text comes from the same obterStringLotacao call ParkingAdapter uses, so
        // both lists show it identically.
        holder.string_lotacao.text = viewModel.obterStringLotacao(items[position])

        // Height is shown only for parks of type "Estrutura", with " cm" appended; a height of 210
        // gives the height label followed by "210 cm".
        if (items[position].tipo == "Estrutura") {
            holder.height.text = context.getString(R.string.label_altura) + " " + items[position].height + " cm"
        } else {
            // Cleared explicitly because holders are reused: without this, a row for another type
            // could keep the height text of an earlier "Estrutura" park.
            holder.height.text = ""
        }


        // Click listener do item
        holder.itemView.setOnClickListener { view ->
            Log.i("TAG", "clicked")
            // The position is fixed when the row is bound; items[position] is read when the tap
            // happens.
            myCallback.onItemCallback(items[position].uuid)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
