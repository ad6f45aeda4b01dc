/*
 * Keeps heroes.db, an SQLite file whose single table onCreate builds and fills with three rows the
 * first time the file is opened. createDataBase only forces that first open, and getHeroes later
 * reads the rows back as HeroesModelo objects in insertion order.
 */
package developer.quibo.wallpaperclashroyal_clashofclan.Configuracion;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import developer.quibo.wallpaperclashroyal_clashofclan.Modelo.HeroesModelo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite database: one table of heroes, filled when the database is first created.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "heroes.db";

    public DBHelper(Activity activity) {
        // Version 1 with an empty onUpgrade means onCreate runs only for a new file, so editing
        // its rows changes only databases created afterwards.
        super(activity, DB_NAME, null, 1);
    }

    /**
     * Crea el archivo de la base de datos, con sus tablas, si aun no existe.
     */
    public void createDataBase() {
        // Opening for writing is what triggers onCreate on a missing file; the returned handle is
        // not kept here.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE heroes (id INTEGER PRIMARY KEY AUTOINCREMENT, nombre TEXT NOT NULL, favorito TEXT NOT NULL)");
        // Each pair fills the two placeholders in turn; autoincrement gives ids 1, 2 and 3, so
        // rojo, verde, azul come back in that order.
        String[][] heroes = {{"rojo", "no"}, {"verde", "si"}, {"azul", "no"}};
        for (String[] heroe : heroes) {
            db.execSQL("INSERT INTO heroes (nombre, favorito) VALUES (?, ?)", heroe);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<HeroesModelo> getHeroes() {
        List<HeroesModelo> lista = new ArrayList<>();
        // Columns 0 and 1 follow the SELECT order; an empty table yields an empty list.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT nombre, favorito FROM heroes ORDER BY id", null);
        while (cursor.moveToNext()) {
            lista.add(new HeroesModelo(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return lista;
    }
}
