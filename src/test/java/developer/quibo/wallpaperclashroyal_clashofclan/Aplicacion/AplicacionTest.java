/*
 * Robolectric tests of the static helpers in Metodos, Animacion and SessionPreferencias, run
 * against a MainActivity built fresh before each test. Robolectric shadows record toasts, dialogs,
 * permission requests, network state and wallpapers so the tests can inspect them. Posted UI work
 * only runs when the main looper is idled, which is why checks follow a call to esperar.
 */
package developer.quibo.wallpaperclashroyal_clashofclan.Aplicacion;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;

import developer.quibo.wallpaperclashroyal_clashofclan.MainActivity;
import developer.quibo.wallpaperclashroyal_clashofclan.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class AplicacionTest {
    private MainActivity activity;

    @Before
    public void iniciar() {
        // setup() drives create, start and resume, so MainActivity.onCreate has already set
        // Constantes.SESION and the database.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Con el Choreographer en pausa, cada paso de 100 ms deja pasar un cuadro de la animacion. */
    private void esperar(int ms) {
        // The loop body always runs once, so esperar(0) still idles the looper and runs messages
        // already due; esperar(250) idles 100, 100, then 50 ms.
        do {
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 100)));
            ms -= 100;
        } while (ms > 0);
    }

    @Test
    public void getBitmapFromAssetDaLaImagenCompletaONullConAviso() {
        // The third argument does not shrink this asset: it returns at full 1080×1920, while a
        // missing asset gives null and a toast.
        Bitmap foto = Metodos.getBitmapFromAsset(activity, "tanque/rojo.jpg", 100);
        assertEquals(1080, foto.getWidth());
        assertEquals(1920, foto.getHeight());
        assertNull(Metodos.getBitmapFromAsset(activity, "tanque/nada.jpg", 100));
        // The toast is posted, so it only exists after the looper idles.
        esperar(0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bitmap from asset: "));
    }

    @Test
    public void reduceFotoTomaLaMayorProporcion() {
        // Both expected sizes keep a 9:16 shape: 135×240 is one eighth of 1080×1920, when height
        // against 250 is the larger ratio, and 270×480 is one quarter, when width against 300 is
        // larger.
        Bitmap ancho = Metodos.reduceFoto(activity, "tanque/azul.jpg", 250, 250, 30);
        assertEquals(135, ancho.getWidth());
        assertEquals(240, ancho.getHeight());
        Bitmap alto = Metodos.reduceFoto(activity, "tanque/azul.jpg", 300, 1920, 30);
        assertEquals(270, alto.getWidth());
        assertEquals(480, alto.getHeight());
        assertNull(Metodos.reduceFoto(activity, "tanque/nada.jpg", 250, 250, 30));
    }

    @Test
    public void getUriFromBitmapGuardaEnLaGaleria() {
        Bitmap foto = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Both variants must insert into the external MediaStore images and hand back a content
        // URI.
        for (Uri uri : new Uri[]{Metodos.getUriFromBitmap(activity, foto), Metodos.getUriFromBitmapJPG(activity, foto)}) {
            assertEquals("content", uri.getScheme());
            assertTrue(uri.getPath().startsWith("/external/images/media/"));
        }
    }

    @Test
    public void validaPermisoAlmacenamientoPideAmbosPermisos() {
        // Neither permission is granted at first, so the call returns false and shows a dialog;
        // its positive button asks for both permissions with request code 100.
        assertFalse(Metodos.validaPermisoAlmacenamiento(activity));
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hola, como estas? ", shadowOf(dialogo).getTitle().toString());
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        esperar(0);
        ShadowActivity.PermissionsRequest pedido = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, pedido.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, pedido.requestedPermissions);

        // Once a rationale is to be shown for READ, the dialog changes to the disabled-permissions
        // one.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE, true);
        assertFalse(Metodos.validaPermisoAlmacenamiento(activity));
        assertEquals("Permisos desactivados", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // WRITE alone still returns false; reset clears the recorded dialogs so the final null
        // proves that granting both shows none.
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        assertFalse(Metodos.validaPermisoAlmacenamiento(activity));
        ShadowAlertDialog.reset();
        shadowOf(activity.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        assertTrue(Metodos.validaPermisoAlmacenamiento(activity));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void darPermisosManualAbreLosAjustesODaAviso() {
        // The positive button must open this package's app details settings, and the negative one
        // only shows a toast and starts nothing.
        Metodos.darPermisosManual(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        esperar(0);
        Intent ajustes = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, ajustes.getAction());
        assertEquals("package:" + activity.getPackageName(), ajustes.getData().toString());

        Metodos.darPermisosManual(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        esperar(0);
        assertEquals("Permisos no aceptados", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void existeConexionSoloConRedConectada() {
        // Robolectric's default active network counts as connected; a disconnected network or none
        // at all must give false.
        assertTrue(Metodos.existeConexion(activity));
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Metodos.existeConexion(activity));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Metodos.existeConexion(activity));
    }

    @Test
    public void setWallpapersPoneInicioBloqueoOAmbos() {
        ShadowWallpaperManager fondos = shadowOf(WallpaperManager.getInstance(activity));
        Bitmap foto = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // The flag pair here is {home, lock}: this call sets only the lock screen, scaled from
        // 100×50 to the display size.
        assertTrue(Metodos.setWallpapers(activity, foto, new boolean[]{false, true}, false));
        Bitmap bloqueo = fondos.getBitmap(WallpaperManager.FLAG_LOCK);
        assertNull(fondos.getBitmap(WallpaperManager.FLAG_SYSTEM));
        DisplayMetrics pantalla = activity.getResources().getDisplayMetrics();
        assertEquals(pantalla.widthPixels, bloqueo.getWidth());
        assertEquals(pantalla.heightPixels, bloqueo.getHeight());

        assertTrue(Metodos.setWallpapers(activity, foto, new boolean[]{true, false}, false));
        Bitmap inicio = fondos.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(inicio);
        // A home-only call must leave the earlier lock bitmap untouched.
        assertSame(bloqueo, fondos.getBitmap(WallpaperManager.FLAG_LOCK));

        // null flags replace both screens.
        assertTrue(Metodos.setWallpapers(activity, foto, null, false));
        assertNotSame(inicio, fondos.getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotSame(bloqueo, fondos.getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void animacionesSeVenEnLaVista() {
        // With the Choreographer paused, frames advance only as the looper clock moves, so values
        // mid-animation can be sampled.
        ShadowChoreographer.setPaused(true);
        View vista = activity.findViewById(R.id.lvHeroes);
        Animacion.animationTada(vista);
        esperar(300);
        // At 300 ms the tada has both rotated and scaled the view; 700 ms more passes before the
        // next animation starts on the same view.
        assertNotEquals(0f, vista.getRotation(), 0.01f);
        assertNotEquals(1f, vista.getScaleX(), 0.01f);
        esperar(700);

        Animacion.animationFadeInLeft(vista);
        esperar(200);
        // 200 ms into the fade-in the view is still shifted and smaller; by 1000 ms it must be
        // back at rest.
        assertNotEquals(0f, vista.getTranslationX(), 1f);
        assertTrue(vista.getScaleX() < 1f);
        esperar(800);
        assertEquals(0f, vista.getTranslationX(), 0.01f);
        assertEquals(1f, vista.getScaleX(), 0.01f);

        Animacion.animationPulse(vista);
        esperar(2100);
        // After 2100 ms the pulse must still leave the view scaled above 1.01.
        assertTrue(vista.getScaleX() > 1.01f);
    }

    @Test
    public void sessionPreferenciasGuardaLosValores() {
        SessionPreferencias sesion = new SessionPreferencias(activity);
        // Unset values read as empty strings.
        assertEquals("", sesion.getSesion());
        assertEquals("", sesion.getCompartido());
        assertEquals("", sesion.getCalificacion());
        sesion.setSesion("a");
        sesion.setCompartido("b");
        sesion.setCalificacion("c");
        // A second instance reading the same values shows they are stored outside the object.
        SessionPreferencias otra = new SessionPreferencias(activity);
        assertEquals("a", otra.getSesion());
        assertEquals("b", otra.getCompartido());
        assertEquals("c", otra.getCalificacion());
    }
}
