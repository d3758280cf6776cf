/*
 * Backs a ViewPager with one full-size ImageView per image URL in the given list. instantiateItem
 * builds the view, starts a Glide load into it, adds it to the container and returns the view
 * itself as the page key. destroyItem removes that same view, and isViewFromObject compares by
 * identity. The page count is the current list size, so a change to the list must be followed by
 * notifyDataSetChanged.
 */
package hd.wallsinc.carlivewallpapers.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jalbevik.base.libraries.glide.GlideApp;

import hd.wallsinc.carlivewallpapers.R;

import java.util.ArrayList;

public class DetailAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> listStaticImage;

    public DetailAdapter(Context context, ArrayList<String> listStaticImage) {
        mContext = context;
        this.listStaticImage = listStaticImage;
    }

    @Override
    public int getCount() {
        return listStaticImage.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // icon_loading is shown while the image loads and again if it fails. Both listener
        // callbacks return false, so Glide still applies the resource or error drawable to the
        // view itself.
        GlideApp.with(mContext).load(listStaticImage.get(position))
                .placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading)
                .centerCrop().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
        imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
        container.addView(imageView);
        // The view doubles as the page key, which is why isViewFromObject below can simply compare
        // references.
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast always holds for
        // pages this adapter created.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
