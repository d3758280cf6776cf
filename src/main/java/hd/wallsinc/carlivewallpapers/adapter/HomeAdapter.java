/*
 * Binds the list of wallpapers to a thumbnail grid. Each cell loads its thumbnail URL into an
 * ImageView, and a tap starts DetailActivity with the full-size URLs of every item in list order
 * plus the tapped index. The adapter keeps the caller's list itself, not a copy, so getItemCount
 * and the click both read that list's size and order.
 */
package hd.wallsinc.carlivewallpapers.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevik.base.util.ImageLoader;

import hd.wallsinc.carlivewallpapers.DetailActivity;
import hd.wallsinc.carlivewallpapers.R;
import hd.wallsinc.carlivewallpapers.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One thumbnail per wallpaper; a tap opens the detail pager over all full-size images at that one.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private List<HomeModel.Data> listHome;
    private Context mContext;

    public HomeAdapter(List<HomeModel.Data> listHome, Context mContext) {
        this.listHome = listHome;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The true flag asks ImageLoader for a loading placeholder while the thumbnail downloads.
        ImageLoader.loadImage(mContext, listHome.get(position).getLinkThumb(), holder.imageThumb, true);
        holder.imageThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at tap time from the whole list, so index i of bigUrl matches list
                // position i; tapping the third of four items sends all four URLs with position 2.
                ArrayList<String> bigUrl = new ArrayList<>();
                for (HomeModel.Data data : listHome) {
                    bigUrl.add(data.getLinkBig());
                }
                mContext.startActivity(new Intent(mContext, DetailActivity.class)
                        .putStringArrayListExtra("bigUrl", bigUrl)
                        .putExtra("position", position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listHome.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageThumb;

        ViewHolder(View view) {
            super(view);
            // The cast needs item_home's root view to be the ImageView itself.
            imageThumb = (ImageView) view;
        }
    }
}
