/*
 * Shows a searchable list of parks in a RecyclerView, one row per Park with name, type, distance,
 * an occupancy bar and capacity text from ParkingViewModel. Searching goes through getFilter:
 * performFiltering builds a result from a snapshot of the parks and publishResults swaps it into
 * the items list before refreshing the view. Tapping a row passes that park's uuid to the
 * OnItemCallback given at construction.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.interfaces.OnItemCallback
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Park
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels.ParkingViewModel

class ParkingAdapter(
    private val context: Context,
    private val layout: Int,
    private val items: MutableList<Park>,
    val viewModel: ParkingViewModel,
    callback: OnItemCallback
) : RecyclerView.Adapter<ParkingAdapter.ParkingViewHolder>(), Filterable {

    private var myCallback: OnItemCallback = callback

    // Search
    override fun getFilter(): Filter {
        return searchFilter
    }

    private var searchFilter: Filter = object : Filter() {
        // Snapshot taken once when the adapter is built; every search starts from it, so parks
        // dropped from items by an earlier search come back when the query changes or is cleared.
        var itemsCopy: ArrayList<Park> = ArrayList(items)
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList: MutableList<Park> = ArrayList()
            // A null or empty query restores every park in the snapshot.
            if (constraint == null || constraint.isEmpty()) {
                filteredList.addAll(itemsCopy)
            } else {
                // Matching is case-insensitive and ignores surrounding spaces: the query " PARQUE
                // " becomes "parque" and matches a park named "Parque Norte". A query of only
                // spaces trims to an empty string, which every name contains, so all parks are
                // kept.
                val filterPattern = constraint.toString().toLowerCase().trim()
                for (park in itemsCopy) {
                    // A searchbar é utilizada para o filtro por nome
                    if (park.nome.toLowerCase().contains(filterPattern)) {
                        filteredList.add(park)
                    }
                }
            }
            val results = FilterResults()
            results.values = filteredList
            return results
        }

        // This replaces items in place, so the list the caller passed in also ends up holding only
        // the filtered parks; ParkingFragment hands in a copy of the stored parks for that reason.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            items.clear()
            // The cast relies on performFiltering always storing a List<Park> in values.
            items.addAll(results!!.values as List<Park>)
            notifyDataSetChanged()
        }
    }

    class ParkingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nome: TextView = view.findViewById(R.id.nome_parque)
        val tipo: TextView = view.findViewById(R.id.tipo_parque)
        val distancia: TextView = view.findViewById(R.id.distancia_parque)
        val lotacao: ProgressBar = view.findViewById(R.id.lotacao_parque)
        val capacidade: TextView = view.findViewById(R.id.title_progresso)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingViewHolder {
        val view: View = LayoutInflater.from(context).inflate(layout, parent, false)
        return ParkingViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParkingViewHolder, position: Int) {
        holder.nome.text = " " + items[position].nome
        holder.tipo.text = " " + items[position].tipo
        holder.distancia.text = " " + items[position].distancia + "kms"
        holder.lotacao.progress = items[position].lotacao
        holder.capacidade.text = viewModel.obterStringLotacao(items[position])
        holder.itemView.setOnClickListener { view ->
            Log.i("TAG","clicked")
            // The position is fixed when the row is bound, and items is read at tap time, so after
            // a search it refers to the filtered list.
            myCallback.onItemCallback(items[position].uuid)
        }

    }

    override fun getItemCount(): Int {
       return items.size
    }


}
