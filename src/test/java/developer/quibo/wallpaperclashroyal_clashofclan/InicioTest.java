/*
 * Robolectric tests of the launch path. MainActivity must list the three database heroes, each
 * with a thumbnail and a lock icon only where favorito is "si", and the adapter must reuse rows
 * correctly. The database file must exist after launch, and a failure to create it must end in a
 * toast rather than an exception. Each test builds its own activity, and the static Constantes
 * fields are read from it.
 */
package developer.quibo.wallpaperclashroyal_clashofclan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import developer.quibo.wallpaperclashroyal_clashofclan.Aplicacion.Constantes;
import developer.quibo.wallpaperclashroyal_clashofclan.Aplicacion.Metodos;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    private MainActivity iniciar() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void elInicioListaLosHeroesDeLaBaseConSuMiniaturaYCandado() {
        MainActivity activity = iniciar();
        assertNotNull(Constantes.SESION);
        ListView lista = activity.findViewById(R.id.lvHeroes);
        ListAdapter adaptador = lista.getAdapter();
        assertEquals(3, adaptador.getCount());
        String[] candado = new String[3];
        for (int i = 0; i < 3; i++) {
            // A null convertView forces a new row each time; every thumbnail is expected at
            // 135×240, and only verde, the one "si" row, shows the lock.
            View fila = adaptador.getView(i, null, lista);
            BitmapDrawable foto = (BitmapDrawable) ((ImageView) fila.findViewById(R.id.photo)).getDrawable();
            assertEquals(135, foto.getBitmap().getWidth());
            assertEquals(240, foto.getBitmap().getHeight());
            candado[i] = fila.findViewById(R.id.ivBloqueado).getVisibility() == View.VISIBLE ? "si" : "no";
        }
        assertArrayEquals(new String[]{"no", "si", "no"}, candado);

        // Row 1, whose lock is visible, is handed back for row 0: the same view and tag must be
        // reused, and the lock must be reset to GONE, not only set when needed.
        View reciclada = adaptador.getView(1, null, lista);
        Object holder = reciclada.getTag();
        assertSame(reciclada, adaptador.getView(0, reciclada, lista));
        assertSame(holder, reciclada.getTag());
        assertEquals(View.GONE, reciclada.findViewById(R.id.ivBloqueado).getVisibility());
    }

    @Test
    public void crearBaseDatosSqliteCreaElArchivoConLaTablaDeHeroes() {
        iniciar();
        File archivo = new File(Constantes.dbhelper.getReadableDatabase().getPath());
        assertTrue(archivo.isFile());
        assertEquals("verde", Constantes.dbhelper.getHeroes().get(1).getNombre());
    }

    @Test
    public void crearBaseDatosSqliteSoloAvisaDelError() {
        MainActivity activity = iniciar();
        // Closing the helper and putting a directory where the file was makes the next open fail,
        // so crearBaseDatosSqlite must catch the error and post an "ERROR: " toast, seen once the
        // looper idles.
        Constantes.dbhelper.close();
        File archivo = activity.getDatabasePath(Constantes.dbhelper.getDatabaseName());
        assertTrue(archivo.delete() && archivo.mkdir());
        Metodos.crearBaseDatosSqlite(activity);
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("ERROR: "));
    }
}
