/*
 * Binds a list of ParqueBicicleta records to RecyclerView rows. onCreateViewHolder inflates the
 * layout id given at construction, and the view holder looks up the five TextViews of that row.
 * onBindViewHolder then fills those views from the item at the requested position. getItemCount
 * ties the number of rows to the size of the list passed in.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.ParqueBicicleta

class ParqueBicicletaAdapter(
    private val context: Context,
    private val layout: Int,
    private val items: List<ParqueBicicleta>
) : RecyclerView.Adapter<ParqueBicicletaAdapter.ParqueBicicletaViewHolder>() {

    /**
     * This is lateinit, so reading fragmentManager before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentManager: FragmentManager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParqueBicicletaViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        val view = LayoutInflater.from(this.context).inflate(this.layout, parent, false)
        return ParqueBicicletaViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParqueBicicletaViewHolder, position: Int) {

        // Each field gets the layout's label, from the same string resource, then the item's value
        // after a space, so a reused row does not repeat them.
        holder.nome.text = "${context.getString(R.string.label_nome)} ${items.get(position).nome}"
        holder.freguesia.text = "${context.getString(R.string.label_freguesia)} ${items.get(position).freguesia}"
        holder.data.text = "${context.getString(R.string.label_data)} ${items.get(position).data}"
        // The unit is appended with no space, so a distancia of 2.5 shows as "<label> 2.5kms".
        holder.distancia.text = "${context.getString(R.string.label_distancia)} ${items.get(position).distancia.toString()}kms"
        holder.estado.text = "${context.getString(R.string.label_estado)} ${items.get(position).estado}"


    }

    override fun getItemCount(): Int {
        // RecyclerView only asks onBindViewHolder for positions 0 to size-1, so an empty list
        // shows no rows and items.get never goes out of range.
        return this.items.size
    }

    /**
     * The view lookups run once per holder, and each later bind reuses these references instead of
     * searching the row again.
     */
    class ParqueBicicletaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nome : TextView = view.findViewById(R.id.nome_parque_bicicleta)
        val freguesia : TextView = view.findViewById(R.id.freguesia_parque)
        val data : TextView = view.findViewById(R.id.data_ult_modificacao_parque_bicicletas)
        val distancia : TextView = view.findViewById(R.id.distancia_parque_bicicleta)
        val estado = view.findViewById<TextView>(R.id.estado)
    }

}
