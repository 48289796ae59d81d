/*
 * Hosts the app's single activity with a toolbar, a navigation drawer and a frame that shows one
 * screen at a time. On a fresh start it opens the parking screen. Drawer choices are sent to the
 * NavigationManager, ContactoFragment and ParkingFragment helpers, which swap fragments using this
 * activity's supportFragmentManager, and the drawer then closes. The back button closes an open
 * drawer first, then walks back through the fragment back stack, and finishes the activity at the
 * last entry.
 */
package pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.NavigationManager.Companion.goToHomePage
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.NavigationManager.Companion.goToListaVeiculos
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.NavigationManager.Companion.goToRegistarVeiculo
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.NavigationManager.Companion.goToSettings
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.ContactoFragment.ContactosNavigationManager.Companion.goToContactoFragment
import pt.valvavio.ecati.deisi.licenciatura.cm1920.grupo5.fragments.ParkingFragment.ParkingNavigationManager.Companion.goToParkingFragment

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setupDrawerMenu()

        // After any recreation the fragment manager restores the screen that was showing, so
        // placing the parking screen again would stack a duplicate on top of it.
        if(!screenRotated(savedInstanceState)) {
            goToParkingFragment(this.supportFragmentManager)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.action_menu, menu)
        return true
    }

    /**
     * After the options menu closes, the drawer's items are added to that same menu, so the next
     * time it opens it shows the action items and the drawer items together.
     */
    override fun onOptionsMenuClosed(menu: Menu?) {
        super.onOptionsMenuClosed(menu)
        // Inflated once: a menu that already holds the drawer's items keeps them as they are.
        if (menu?.findItem(R.id.nav_home) == null) {
            menuInflater.inflate(R.menu.drawer_menu, menu)
        }
    }

    /**
     * An item id that no branch matches still closes the drawer and returns true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> {
                goToHomePage(this.supportFragmentManager)
            }
            R.id.nav_parque -> goToParkingFragment(this.supportFragmentManager)
            R.id.nav_veiculos -> {
                goToListaVeiculos(this.supportFragmentManager)
            }
            R.id.nav_adicionar_veiculo -> {
                goToRegistarVeiculo(this.supportFragmentManager)
            }
            R.id.nav_definicoes ->{
                goToSettings(this.supportFragmentManager)
            }
            R.id.nav_contactos ->{
                goToContactoFragment(this.supportFragmentManager)
            }
        }

        // This runs after every selection, so the drawer never stays open over the new screen.
        val drawer = findViewById<DrawerLayout>(R.id.drawer)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    private fun setupDrawerMenu() {
        // Mostra o drawer ao premir no ícone

        val toggle = ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(R.id.drawer),
            findViewById<Toolbar>(R.id.toolbar),
            R.string.drawer_open, R.string.drawer_close
        )
        // Define o comportamento ao clicar no menu lateral
        findViewById<NavigationView>(R.id.nav_drawer).setNavigationItemSelectedListener(this)

        // Registering the toggle as a listener lets the toolbar icon follow the drawer as it opens
        // and closes.
        findViewById<DrawerLayout>(R.id.drawer).addDrawerListener(
            toggle
        )

        // This makes the icon match the drawer's current state, which matters when the activity is
        // recreated with the drawer already open.
        toggle.syncState()
    }


    //Fecha o menu ao clicar no botão de voltar
    override fun onBackPressed() {
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            // Popping the only entry would undo the first screen's transaction and leave the frame
            // blank, so the activity finishes instead.
            if(supportFragmentManager.backStackEntryCount == 1) {
                finish()
            }else {
                super.onBackPressed()
            }
        }
    }

    private fun screenRotated(savedInstanceState: Bundle?):Boolean {
        // This is true for any recreation that passes saved state, not just a rotation.
        return savedInstanceState!=null
    }

}
