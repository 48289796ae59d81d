package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.EditarVeiculoFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Veiculo
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels.VeiculoViewModel

/**
 * @param context - Context
 * @param layout - layout
 * @param items - items
 * @param viewModel - viewModel
 *
 * Classe que extends RecyclerView.Adapter, com o tipo generico <VeiculoViewHolder>
 * Esta classe liga o layout de cada item com os elementos fornecidos na nossa lista
 */
class VeiculoAdapter(
    private val context: Context,
    private val layout: Int,
    private val items: List<Veiculo>,
    val viewModel: VeiculoViewModel
) : RecyclerView.Adapter<VeiculoAdapter.VeiculoViewHolder>() {

    private val TAG = VeiculoAdapter::class.java.simpleName

    /**
     * Cria um novo VeiculoViewHolder, inflando o layout de cada item
     * Exigencia da classe RecyclerView
     * @param parent - A lista que recebe algum item
     * @param viewType - Tipo de view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VeiculoViewHolder {

        // Logs the whole list every time a holder is created.
        Log.i(this.TAG, items.toString())

        val view = LayoutInflater.from(this.context).inflate(this.layout, parent, false)
        return VeiculoViewHolder(view)
    }

    /**
     * onBindViewHolder
     * Preenche as views do holder com os atributos do veiculo na posicao indicada e define
     * o clique (editar veiculo) e o clique longo (eliminar veiculo)
     *
     * @param holder VeiculoHolder
     */
    override fun onBindViewHolder(holder: VeiculoViewHolder, position: Int) {
        // Each field gets the layout's label, from the same string resource, then the vehicle's
        // value, so a reused row does not repeat them.
        holder.marca.text = "${context.getString(R.string.label_marca)} ${items.get(position).marca}"
        holder.modelo.text = "${context.getString(R.string.label_modelo)} ${items.get(position).modelo}"
        holder.matricula.text = "${context.getString(R.string.label_matricula)} ${items.get(position).matricula}"
        holder.data_matricula.text = "${context.getString(R.string.label_data_matricula)} ${items.get(position).dataMatricula}"
        holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {

                Log.i(TAG, viewModel.buscaListaVeiculos().size.toString())
                // Deletion goes through the view model using the position captured at bind time.
                // The logs before and after record the list size so the change can be compared.
                viewModel.onLongPressVeiculo(position)
                Log.i(TAG, viewModel.buscaListaVeiculos().size.toString())
                Toast.makeText(context, "Veículo eliminado com sucesso", Toast.LENGTH_LONG).show()
                Log.i(TAG, items.toString())

                // Returning true consumes the long press, so the click listener below does not
                // also fire for it.
                return true
            }
        })

        holder.itemView.setOnClickListener(object : View.OnClickListener{

            override fun onClick(view: View) {
                // This cast requires the adapter's context to be an AppCompatActivity. Any other
                // Context throws ClassCastException here.
                val supportFragmentManager =
                    (context as AppCompatActivity).supportFragmentManager

                Log.i(TAG, position.toString())

                // Opens the edit screen for the vehicle at the position captured when this holder
                // was bound.
                EditarVeiculoFragment.EditarVeiculoNavigationManager.goToEditarVeiculo(
                    supportFragmentManager, position);
            }
        })
    }

    /**
     * Devolve o tamanho actual da lista
     */
    override fun getItemCount(): Int {
        return this.items.size
    }

    class VeiculoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val marca : TextView = view.findViewById(R.id.veiculo_marca)
        val modelo : TextView = view.findViewById(R.id.veiculo_modelo)
        val matricula : TextView = view.findViewById(R.id.matricula)
        val data_matricula : TextView = view.findViewById(R.id.data_matricula)
    }
}
