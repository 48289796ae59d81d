/*
 * Tests the parking list in its portrait and landscape layouts, the name search, the park detail
 * with its map button, and the occupancy labels of ParkLogic and DetailLogic. As in
 * MainActivityTest, one controller per test is set up after the storage reset, so the three sample
 * parks are listed in a known order. The landscape tests change the qualifiers, so a different
 * list, lista_parques_horizontal, is inflated with longer labelled texts. A row is read as the
 * shown texts of one list child, so hidden views drop out of it.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5

import android.content.Intent
import android.content.res.Configuration
import android.widget.Button
import android.widget.ProgressBar
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.logics.DetailLogic
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.logics.ParkLogic
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.models.Park

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ParkingTest {

    /**
     * All the helpers reach the activity through this controller, and the getter below follows it
     * across recreate().
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val activity get() = controller.get()

    @Before
    fun start() {
        resetStorage()
        controller.setup()
        idle()
    }

    /**
     * The id defaults to the portrait list; the landscape tests pass the horizontal list's id.
     */
    private fun list(id: Int = R.id.lista_parques_vertical) = activity.findViewById<RecyclerView>(id)

    private fun rows(id: Int = R.id.lista_parques_vertical) = list(id).rows()

    /** Types [text] in the search bar and waits for the filter, which runs on its own thread. */
    private fun search(text: String, expectedRows: Int) {
        // Passing false only sets the query text and does not submit it.
        activity.findViewById<SearchView>(R.id.procurar_parque).setQuery(text, false)
        // The loop polls up to 200 times with 10 ms sleeps for the adapter count to reach
        // expectedRows. If the count never gets there, the loop just ends and the caller's
        // assertion reports the mismatch.
        repeat(200) {
            idle()
            if (list().adapter!!.itemCount == expectedRows) return
            Thread.sleep(10)
        }
    }

    private fun openFirstPark() {
        // Child 0 is the first visible row, which is CascaisShopping in the sample data.
        list().getChildAt(0).performClick()
        idle()
    }

    @Test
    fun portraitListShowsEachParkWithItsOccupancy() {
        assertEquals(
            listOf(
                listOf(" CascaisShopping", " Estrutura", " 10kms", "Parc.lotado"),
                listOf(" Colombo", " Superfície", " 30kms", "Livre"),
                listOf(" Aeroporto", " Estrutura", " 15kms", "Livre")
            ),
            rows()
        )
        // The bar shows the park's raw occupancy value, and the first park's 90 is the lowest
        // value ParkLogic labels "Parc.lotado", as the boundary test at the end shows.
        assertEquals(90, list().getChildAt(0).findViewById<ProgressBar>(R.id.lotacao_parque).progress)
    }

    @Test
    @Config(qualifiers = "w1000dp-h1000dp-land")
    fun landscapeListShowsHeightOnlyForStructures() {
        // Landscape rows carry labelled fields, with " || " separators and two spaces after the
        // price label.
        val rows = rows(R.id.lista_parques_horizontal)
        assertEquals(
            listOf("Nome: CascaisShopping", "Tipo: Estrutura || ", "Data: 02-05-2020", "Distância: 10km || ",
                "Preço:  5.35€", "Altura: 195 cm", "Parc.lotado"),
            rows[0]
        )
        // For the surface park Colombo, the height view is still shown but its text is empty,
        // which keeps index 5 as the height slot in every row.
        assertEquals("", rows[1][5])
        assertEquals("Altura: 195 cm", rows[2][5])
    }

    @Test
    @Config(qualifiers = "w1000dp-h1000dp-land")
    fun scrolledLandscapeRowsShowEachLabelOnce() {
        val parks = ListStorage.getInstance().allPark
        // The added parks alternate type by the parity of their index, so both height cases show
        // up among the scrolled rows.
        repeat(10) { parks.add(Park("P$it", it, "01-01-2020", if (it % 2 == 0) "Superfície" else "Estrutura", 50, "", 100 + it, "$it€", "", "")) }
        // Opening the parking screen again rebuilds the list, so it includes the added parks.
        activity.tapDrawerItem(R.id.nav_parque)
        list(R.id.lista_parques_horizontal).assertScrolledRows {
            val p = parks[it]
            // The expected occupancy comes from ParkLogic itself, so this checks how rows are
            // bound, not where the thresholds lie.
            listOf("Nome: ${p.nome}", "Tipo: ${p.tipo} || ", "Data: ${p.data}", "Distância: ${p.distancia}km || ", "Preço:  ${p.price}",
                if (p.tipo == "Estrutura") "Altura: ${p.height} cm" else "", ParkLogic().obterLotacao(p))
        }
    }

    @Test
    fun searchFiltersByNameAndLeavesTheStoredParks() {
        // The match ignores case, since "COLOM" and "colom" both keep only Colombo.
        search("COLOM", 1)
        assertEquals(" Colombo", rows().single()[0])
        search("", 3)
        assertEquals(3, rows().size)

        search("colom", 1)
        // After filtering, opening the parking screen again shows all three parks, so the filter
        // changes only what is displayed and not ListStorage.
        activity.tapDrawerItem(R.id.nav_parque)
        assertEquals(3, rows().size)
    }

    @Test
    fun tappingAParkShowsItsDetailAlsoAfterRotation() {
        openFirstPark()
        // These are the eight shown texts of the first park's detail, ending with the map button's
        // label.
        val detail = listOf("CascaisShopping", "Tipo: Estrutura", "Data: 02-05-2020", "Distância: 10 Km",
            "Pagamento: Numerário, Cartão de Crédito, Via Verde", "Serviços: Elevador, CCTV, Lavagem de Veículos, WC",
            "Lotação: Parcialmente Lotado", "Ver no mapa")
        assertEquals(detail, activity.findViewById<android.view.View>(R.id.frame).texts())

        // "+land" adds landscape to the current qualifiers, and the recreated activity must
        // restore the detail rather than fall back to the list.
        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        idle()
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, activity.resources.configuration.orientation)
        assertEquals(detail, activity.findViewById<android.view.View>(R.id.frame).texts())
    }

    @Test
    fun mapsButtonViewsTheGeoAddress() {
        openFirstPark()
        activity.findViewById<Button>(R.id.btn_maps).performClick()
        // Robolectric records the started intent instead of launching anything.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("geo:38.7071,-9.13549", intent.dataString)
    }

    @Test
    fun occupancyLabelsOfListAndDetail() {
        fun park(lotacao: Int) = Park("P", 1, "01-01-2020", "Estrutura", lotacao, "", 0, "1€", "", "")
        // 100 gives full, 90 is the lowest partial value and 89 is free, so the thresholds are
        // checked on both sides; the two logics share these limits but word their labels
        // differently.
        assertEquals(listOf("Lotado", "Parc.lotado", "Livre"), listOf(100, 90, 89).map { ParkLogic().obterLotacao(park(it)) })
        assertEquals(listOf("Lotado", "Parcialmente Lotado", "Livre"), listOf(100, 90, 89).map { DetailLogic().obterLotacao(park(it)) })
    }
}
