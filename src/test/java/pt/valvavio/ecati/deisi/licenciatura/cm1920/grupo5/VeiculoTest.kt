/*
 * Covers the vehicle screens: listing, registering, editing, deleting on long press, and row reuse
 * after scrolling, plus the standalone RegistarVeiculoActivity. Each test resets ListStorage,
 * whose fresh instance holds one sample Toyota, and then builds its own activity. register() fills
 * the four form fields by id and taps done. Rows are then compared with labelled text lists such
 * as toyota and honda.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.activities.RegistarVeiculoActivity
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.EditarVeiculoFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.RegistarVeiculoFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Veiculo

@RunWith(RobolectricTestRunner::class)
class VeiculoTest {

    /**
     * These are the row texts of the sample vehicle that a fresh ListStorage holds.
     */
    private val toyota = listOf("Marca: Toyota", "Modelo: Yaris", "Matrícula: 10-XZ-23", "Data da matrícula: 10/2019")

    @Before
    fun fresh() = resetStorage()

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun openList() = start().apply { tapDrawerItem(R.id.nav_veiculos) }

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.lista_veiculos)

    private fun rows(activity: Activity) = list(activity).rows()

    /**
     * Each pair is a field id and the text typed into that field.
     */
    private fun type(activity: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    private fun register(activity: AppCompatActivity) {
        type(activity, R.id.registar_marca to "Honda", R.id.registar_modelo to "Civic",
            R.id.registar_data_matricula to "01/2020", R.id.registar_matricula to "AA-00-BB")
        // After done, the vehicle list must be on screen, because the callers read rows from
        // lista_veiculos next.
        activity.findViewById<Button>(R.id.button_register_done).performClick()
        idle()
    }

    /**
     * The row shows the plate before the date, while the form is filled with the date before the
     * plate.
     */
    private val honda = listOf("Marca: Honda", "Modelo: Civic", "Matrícula: AA-00-BB", "Data da matrícula: 01/2020")

    @Test
    fun listShowsTheSampleVehicle() {
        assertEquals(listOf(toyota), rows(openList()))
    }

    @Test
    fun registeringAddsTheVehicleAfterTheSample() {
        val activity = start()
        activity.tapDrawerItem(R.id.nav_adicionar_veiculo)
        register(activity)
        assertEquals("Registo Efetuado!", ShadowToast.getTextOfLatestToast())
        // The registered vehicle is appended after the sample one.
        assertEquals(listOf(toyota, honda), rows(activity))
    }

    @Test
    fun editingShowsHintsAndKeepsFieldsLeftEmpty() {
        val activity = openList()
        // Clicking a row opens the edit form in R.id.frame.
        list(activity).getChildAt(0).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame) is EditarVeiculoFragment)
        val fields = listOf(R.id.editar_marca, R.id.editar_modelo, R.id.editar_data_matricula, R.id.editar_matricula)
        // The current values appear only as hints, so every field starts with empty text.
        assertEquals(listOf("Toyota", "Yaris", "10/2019", "10-XZ-23"), fields.map { activity.findViewById<EditText>(it).hint.toString() })

        // Only the model is typed; the fields left empty must keep their old values.
        type(activity, R.id.editar_modelo to "Corolla")
        activity.findViewById<Button>(R.id.button_edit_done).performClick()
        idle()
        assertEquals(listOf(toyota.toMutableList().apply { set(1, "Modelo: Corolla") }), rows(activity))
    }

    @Test
    fun longPressDeletesThatVehicle() {
        // The Honda is inserted before the activity starts, so the list shows the Toyota and then
        // the Honda.
        ListStorage.getInstance().insert(Veiculo("Honda", "Civic", "01/2020", "AA-00-BB"))
        val activity = openList()
        // Long-pressing the first row deletes the Toyota and leaves only the Honda.
        list(activity).getChildAt(0).performLongClick()
        idle()
        assertEquals("Veículo eliminado com sucesso", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(honda), rows(activity))
    }

    @Test
    fun scrolledRowsShowEachLabelOnce() {
        // Twenty vehicles plus the sample make the list long enough to scroll past position 0.
        repeat(20) { ListStorage.getInstance().insert(Veiculo("Marca$it", "Modelo$it", "01/2020", "M-$it")) }
        val activity = openList()
        // The list is read after the insertions, so its indices match the adapter positions.
        val vehicles = ListStorage.getInstance().all
        list(activity).assertScrolledRows {
            val v = vehicles[it]
            listOf("Marca: ${v.marca}", "Modelo: ${v.modelo}", "Matrícula: ${v.matricula}", "Data da matrícula: ${v.dataMatricula}")
        }
    }

    @Test
    fun registerActivityRegistersFromItsForm() {
        // This activity hosts the register form directly, and after done its frame shows the
        // vehicle list as well.
        val activity = Robolectric.buildActivity(RegistarVeiculoActivity::class.java).setup().get()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame) is RegistarVeiculoFragment)
        register(activity)
        assertEquals(listOf(toyota, honda), rows(activity))
    }
}
