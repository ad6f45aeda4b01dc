/*
 * Static helpers for the activities: creating the SQLite helper kept in Constantes.dbhelper,
 * loading asset images whole or downsampled, and saving bitmaps to the MediaStore. Others check
 * and request storage permissions through dialogs, check connectivity and set the wallpaper.
 * Several of them report failure by toast, printed trace, null or false instead of an exception,
 * so callers need to check what they get back.
 */
package developer.quibo.wallpaperclashroyal_clashofclan.Aplicacion;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.widget.Toast;

import developer.quibo.wallpaperclashroyal_clashofclan.Configuracion.DBHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Metodos {
    /**
     * Crear base de datos SQLite
     * @param activity caller
     */
    public static void crearBaseDatosSqlite(Activity activity) {
        // Replaces the shared helper on every call. If createDataBase throws, Constantes.dbhelper
        // still holds the new instance and only a toast reports the error.
        try{
            Constantes.dbhelper = new DBHelper(activity);
            Constantes.dbhelper.createDataBase();
        } catch (Exception e) {
            Toast.makeText(activity, "ERROR: "+e,Toast.LENGTH_SHORT).show();
        }
    }
    //Get bitmap from asset directly
    public static Bitmap getBitmapFromAsset(Context context, String fileName, int mQuality){
        Bitmap bitmap;
        // Decodes the whole asset at full size. The JPEG compression at mQuality writes into a
        // throwaway stream, so the returned bitmap is the decoded one. An IOException, such as a
        // missing asset, shows a toast and returns null.
        try{
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(fileName);
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, new ByteArrayOutputStream());
        }catch (IOException e){
            Toast.makeText(context
                    ,"Bitmap from asset: "+e.getMessage(),Toast.LENGTH_SHORT).show();
            return null;
        }
        return bitmap;
    }
    //Reduce size, scale and quality
    public static Bitmap reduceFoto(Context context, String fileName, int w, int h
            , int quality) {
        // Two-pass decode. The first pass, with inJustDecodeBounds, fills only outWidth and
        // outHeight and returns no bitmap, which is why the asset is opened again. The second pass
        // decodes pixels at a reduced sample size. Only IOException is caught, and it returns
        // null.
        try{
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            InputStream inputStream = context.getAssets().open(fileName);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();
            //Find the scale value for the new size
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            // The larger ceiling wins so both sides fit the target. Example: a 1000x800 image with
            // w=h=250 gives ceil(4.0)=4 and ceil(3.2)=4, so scale 4 and roughly 250x200. An image
            // under 250x250 gives scale 1.
            int scale = (int)Math.max(Math.ceil((double) width_tmp / w), Math.ceil((double) height_tmp / h));

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = context.getAssets().open(fileName);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();
            //Compress and return
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, new ByteArrayOutputStream());
            return bitmap;
        }catch (IOException e){
            e.printStackTrace();
        }
        return null;
    }

    //Get Uri of bitmap
    public static Uri getUriFromBitmap(Context context, Bitmap bitmap){
        // Saves the bitmap into the MediaStore images with a fixed title and returns the parsed
        // content Uri string. insertImage takes the bitmap itself, not the PNG bytes in the local
        // stream.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bitmap, "BatLimit", null);
        return Uri.parse(path);
    }

    /**
     * Same as getUriFromBitmap, but with JPEG bytes in the local stream and no title.
     */
    public static Uri getUriFromBitmapJPG(Context context, Bitmap bitmap){
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bitmap, null, null);
        return Uri.parse(path);
    }

    /**
     * Permisos
     **/
    public static boolean validaPermisoAlmacenamiento(final Activity context){
        // Below API 23 (M), permissions are granted at install, so the check passes.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }
        if(context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED  &&
                context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){
            return true;

        }
        // The rationale flag is true after an earlier denial, so that case gets the explanation
        // dialog; otherwise the first-request dialog shows. Either positive button asks for both
        // permissions with request code 100, and the answer arrives later in the activity's
        // onRequestPermissionsResult.
        if ((context.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                ||(context.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))){
            AlertDialog.Builder builder=new AlertDialog.Builder(context);
            builder.setTitle("Permisos desactivados");
            builder.setMessage("Debe aceptar los permisos para el correto funcionamiento de la aplicacion");
            builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},100);
                }
            });
            builder.show();
        }
        else{
            AlertDialog.Builder builder=new AlertDialog.Builder(context);
            builder.setTitle("Hola, como estas? ");
            builder.setMessage("Consede el permiso de memoria para poder subir y bajar imagenes.");
            builder.setPositiveButton("Dar permiso", new DialogInterface.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    context.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},100);
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
        // Reached whenever a dialog was shown, so false means not granted yet. Callers must check
        // again once the permission result comes back.
        return false;
    }

    /**
     * Offers to open this app's system details screen, built from its package name, where
     * permissions can be switched on. Declining only shows a toast.
     */
    public static void darPermisosManual(final Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Permisos desactivados");
        builder.setMessage("Desea configurar los permisos de forma manual?");
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri= Uri.fromParts("package",context.getPackageName(),null);
                intent.setData(uri);
                context.startActivity(intent);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(context, "Permisos no aceptados", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Verificar la conexion a internet
     *
     * @param activity actividad actual
     * @return regresa un booleano con true si existe conexion o false si no existe.
     */
    public static boolean existeConexion(Activity activity) {
        // True only when an active network exists and reports both connected and available. No
        // active network gives null and so false.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnected() && ni.isAvailable())
            return true;
        return false;
    }
    /**
     * Poner fondos de pantalla
     **/
    public static boolean setWallpapers(Activity activity, Bitmap newImage
            , @Nullable boolean[] fileImages, boolean scrollable){
        // Stretches the image to exactly the screen's pixel width and height, so a different
        // aspect ratio is distorted, not cropped.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        Bitmap resized = Bitmap.createScaledBitmap(newImage, width, height, true);
        if(resized!=null){
            try{
                // From API 24 (N), fileImages[0] selects home and fileImages[1] lock, and null
                // means both. Example: {true,false} gives FLAG_SYSTEM, {false,true} gives
                // FLAG_LOCK, and null gives FLAG_SYSTEM|FLAG_LOCK. A non-null array needs at least
                // two entries.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int flag = 0;
                    boolean home = true, lock = true;
                    if (fileImages != null) {
                        home = fileImages[0];
                        lock = fileImages[1];
                    }
                    if (home)
                        flag = WallpaperManager.FLAG_SYSTEM;
                    if (lock)
                        flag |= WallpaperManager.FLAG_LOCK;
                    // A null crop uses the whole bitmap, and true allows backup.
                    wallpaperManager.setBitmap(resized, null, true, flag);
                }
                else{
                    // Before N, a scrollable request sets a single offset step and a desired size
                    // equal to the screen.
                    if (scrollable) {
                        wallpaperManager.setWallpaperOffsetSteps(1, 1);
                        wallpaperManager.suggestDesiredDimensions(width, height);
                    }
                    wallpaperManager.setBitmap(resized);
                }
                return true;
            } catch (OutOfMemoryError | IOException | NullPointerException io) {
                io.printStackTrace();
            }
        }
        return false;
    }

}
