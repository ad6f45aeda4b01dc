/*
 * Stores three string settings, sesion, compartido and calificacion, in the private
 * SharedPreferences file "key". Each setter writes one value and commits it. Each getter returns
 * "" when that value was never set.
 */
package developer.quibo.wallpaperclashroyal_clashofclan.Aplicacion;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionPreferencias {
    /**
     * HeroesAdaptador compares favorito against the same literal "si".
     */
    public String SI = "si";
    public String NO = "no";

    private SharedPreferences PREFERENCIAS = null;
    Context c;

    public SessionPreferencias(Context c) {
        this.c = c;
        PREFERENCIAS = c.getSharedPreferences("key", Context.MODE_PRIVATE);
    }

    //--------------------------metodos set y get--------------------------------------------------------

    public void setSesion(String sesion) {
        SharedPreferences.Editor editor = PREFERENCIAS.edit();
        editor.putString("sesion", sesion);
        // commit writes on the calling thread, and its boolean result is ignored here; the other
        // setters do the same.
        editor.commit();
    }

    public String getSesion() {
        return PREFERENCIAS.getString("sesion", "");
    }

    public void setCompartido(String compartido) {
        SharedPreferences.Editor editor = PREFERENCIAS.edit();
        editor.putString("compartido", compartido);
        editor.commit();
    }

    public String getCompartido() {
        return PREFERENCIAS.getString("compartido", "");
    }

    public void setCalificacion(String calificacion) {
        SharedPreferences.Editor editor = PREFERENCIAS.edit();
        editor.putString("calificacion", calificacion);
        editor.commit();
    }

    public String getCalificacion() {
        return PREFERENCIAS.getString("calificacion", "");
    }
}
