/*
 * Shows the details of one park, looked up by uuid through DetailViewModel, and sends a map
 * request through the view model when the maps button is tapped. The uuid comes from the
 * one-argument constructor or from the fragment arguments under key_bundle. At the end of
 * onCreateView the uuid is written back into the arguments, so a fragment rebuilt with the
 * no-argument constructor can find it again.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import butterknife.ButterKnife
import butterknife.OnClick

import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.R
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.viewModels.DetailViewModel

class DetailFragment : Fragment {

    private lateinit var viewModel: DetailViewModel;

    private val TAG = DetailFragment::class.java.simpleName;

    private val key_bundle = "EXTRA_UUID";

    /**
     * If neither the constructor nor the arguments set uuid, reading it in obterPark throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uuid: String;

    constructor() : super();

    constructor(id: String) : this() {
        this.uuid = id;
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_detail, container, false);


        if (arguments != null) {
            // When arguments exist they override the constructor value; the !! throws if the key
            // is missing from the bundle.
            this.uuid = arguments!!.getString(this.key_bundle)!!;
        }

        // Binding must follow inflation, because it connects the @OnClick method googleMaps to
        // btn_maps in this view.
        ButterKnife.bind(this, view);
        // ViewModelProviders.of(this) ties the view model to this fragment, so it is reused across
        // configuration changes of the same fragment.
        this.viewModel = ViewModelProviders.of(this).get(DetailViewModel::class.java);


        val park = this.viewModel.obterPark(this.uuid);


        // Each label appends the park's value to the text the layout already holds, so a "Tipo:"
        // label becomes "Tipo: <tipo>". Both branches run the same steps against the layout picked
        // for the current orientation; an undefined orientation leaves the layout's text
        // unchanged.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            view.findViewById<TextView>(R.id.desv_nome).text = park.nome;
            view.findViewById<TextView>(R.id.desv_tipo).text =
                "${view.findViewById<TextView>(R.id.desv_tipo).text} ${park.tipo}";
            view.findViewById<TextView>(R.id.desv_data).text =
                "${view.findViewById<TextView>(R.id.desv_data).text} ${park.data}";
            view.findViewById<TextView>(R.id.desv_distance).text =
                "${view.findViewById<TextView>(R.id.desv_distance).text} ${park.distancia.toString()} Km";
            // ProgressBar clamps progress to the range 0 to max, so a lotacao above max shows as a
            // full bar.
            view.findViewById<ProgressBar>(R.id.lotacao_parque).progress = park.lotacao;
            view.findViewById<TextView>(R.id.desv_payment).text =
                "${view.findViewById<TextView>(R.id.desv_payment).text} ${park.payment}";
            view.findViewById<TextView>(R.id.services).text =
                "${view.findViewById<TextView>(R.id.services).text} ${park.services}";
            view.findViewById<TextView>(R.id.lotacao).text =
                "${view.findViewById<TextView>(R.id.lotacao).text} ${this.viewModel.obterStringLotacao(
                    park
                )}";
        } else if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.findViewById<TextView>(R.id.desv_nome).text = park.nome;
            view.findViewById<TextView>(R.id.desv_tipo).text =
                "${view.findViewById<TextView>(R.id.desv_tipo).text} ${park.tipo}";
            view.findViewById<TextView>(R.id.desv_data).text =
                "${view.findViewById<TextView>(R.id.desv_data).text} ${park.data}";
            view.findViewById<TextView>(R.id.desv_distance).text =
                "${view.findViewById<TextView>(R.id.desv_distance).text} ${park.distancia.toString()} Km";
            view.findViewById<ProgressBar>(R.id.lotacao_parque).progress = park.lotacao;
            view.findViewById<TextView>(R.id.desv_payment).text =
                "${view.findViewById<TextView>(R.id.desv_payment).text} ${park.payment}";
            view.findViewById<TextView>(R.id.services).text =
                "${view.findViewById<TextView>(R.id.services).text} ${park.services}";
            view.findViewById<TextView>(R.id.lotacao).text =
                "${view.findViewById<TextView>(R.id.lotacao).text} ${this.viewModel.obterStringLotacao(
                    park
                )}";
        }
        // The arguments are replaced with a fresh bundle that holds only the uuid, so the uuid
        // survives the fragment being rebuilt.
        val bundle = Bundle();
        bundle.putString(this.key_bundle, this.uuid);
        this.arguments = bundle;
        return view;
    }

    /**
     * Passes an empty bundle and a fixed geo URI to the view model. The cast of activity to
     * Context fails if the fragment is not attached.
     */
    @OnClick(R.id.btn_maps)
    fun googleMaps(view: View) {
        val bundle = Bundle()
        this.viewModel.onClickMaps(this.activity as Context, bundle, "geo:38.7071,-9.13549");
    }
}
