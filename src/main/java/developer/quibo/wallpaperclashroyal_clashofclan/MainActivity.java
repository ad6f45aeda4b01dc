/*
 * Starts the app by storing a SessionPreferencias in the static Constantes.SESION, asking
 * Metodos.crearBaseDatosSqlite to prepare the database, and then filling the lvHeroes list through
 * HeroesAdaptador with the rows that Constantes.dbhelper returns.
 */
package developer.quibo.wallpaperclashroyal_clashofclan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import developer.quibo.wallpaperclashroyal_clashofclan.Adaptadores.HeroesAdaptador;
import developer.quibo.wallpaperclashroyal_clashofclan.Aplicacion.Constantes;
import developer.quibo.wallpaperclashroyal_clashofclan.Aplicacion.Metodos;
import developer.quibo.wallpaperclashroyal_clashofclan.Aplicacion.SessionPreferencias;

/**
 * Launcher: opens the session and the database, then lists the heroes.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Constantes.SESION = new SessionPreferencias(this);
        // This must come before the next lines, because the adapter's data is read through
        // Constantes.dbhelper, which has to be set by then.
        Metodos.crearBaseDatosSqlite(this);
        ListView lvHeroes = findViewById(R.id.lvHeroes);
        lvHeroes.setAdapter(new HeroesAdaptador(this, Constantes.dbhelper.getHeroes()));
    }
}
