/*
 * Holds the app-wide DBHelper and SessionPreferencias as static fields, null until assigned.
 */
package developer.quibo.wallpaperclashroyal_clashofclan.Aplicacion;

import developer.quibo.wallpaperclashroyal_clashofclan.Configuracion.DBHelper;

public class Constantes {

    public static DBHelper dbhelper;
    public static SessionPreferencias SESION;

}
