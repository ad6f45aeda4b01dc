/*
 * Binds a list of HeroesModelo items to list rows, reusing inflated rows through a ViewHolder kept
 * in each row's tag. For each position, getView hands the item to the holder. The holder loads a
 * downscaled asset image through Metodos.reduceFoto and shows or hides the ivBloqueado icon
 * depending on whether the item's favorito value is "si".
 */
package developer.quibo.wallpaperclashroyal_clashofclan.Adaptadores;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import developer.quibo.wallpaperclashroyal_clashofclan.Aplicacion.Metodos;
import developer.quibo.wallpaperclashroyal_clashofclan.Modelo.HeroesModelo;
import developer.quibo.wallpaperclashroyal_clashofclan.R;

import java.util.List;

public class HeroesAdaptador extends BaseAdapter {
    /**
     * Backing list, assigned as given and not copied, read directly by getCount, getItem and
     * getView.
     */
    List<HeroesModelo> modelo;
    private Context context;

    public HeroesAdaptador(Context context, List<HeroesModelo> modelo) {
        this.context = context;
        this.modelo = modelo;
    }

    @Override
    public int getCount() {
        return modelo.size();
    }

    @Override
    public HeroesModelo getItem(int i) {
        return modelo.get(i);
    }

    /**
     * Inflates lista_item_heroe only when no recycled row is offered, and stores a new holder as
     * its tag. A recycled row reuses its holder, so every row is rebound with the item at position
     * i.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view==null){
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.lista_item_heroe, null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        }else {
            holder = (ViewHolder) view.getTag();
        }
        holder.build(this.getItem(i));
        return view;
    }

    /**
     * The position doubles as the id, so an item's id changes if the list is reordered.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        ImageView photo;
        ImageView ivBloqueado;
        LinearLayout llImagen;
        LinearLayout llAnuncio;

        private ViewHolder(View view) {
            photo = view.findViewById(R.id.photo);
            ivBloqueado = view.findViewById(R.id.ivBloqueado);
            llImagen = view.findViewById(R.id.llImagen);
            llAnuncio = view.findViewById(R.id.llAnuncio);
        }
        /**
         * Loads "tanque/<nombre>.jpg" from assets, downsampled toward 250x250 at quality 30. An
         * exception here is only printed, so whatever the failing step skipped keeps the value
         * from the row's previous binding.
         */
        void build(HeroesModelo modelo) {
            try {
                photo.setImageBitmap(Metodos.reduceFoto(context, "tanque/"+modelo.getNombre()+".jpg", 250, 250, 30));
                if(modelo.getFavorito().equals("si")) {
                    ivBloqueado.setVisibility(View.VISIBLE);
                }else{
                    ivBloqueado.setVisibility(View.GONE);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
