/*
 * Holds two strings read from one database row; no setters, so they stay as constructed, and
 * favorito keeps the raw text unchecked.
 */
package developer.quibo.wallpaperclashroyal_clashofclan.Modelo;

/**
 * One hero: its name, which names its image tanque/<nombre>.jpg, and whether it is favorito ("si"/"no").
 */
public class HeroesModelo {
    private String nombre;
    private String favorito;

    public HeroesModelo(String nombre, String favorito) {
        this.nombre = nombre;
        this.favorito = favorito;
    }

    public String getNombre() {
        return nombre;
    }

    public String getFavorito() {
        return favorito;
    }
}
