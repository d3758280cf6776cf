/*
 * Fills a RecyclerView with rows built from a list of BoxModel.Data. onCreateViewHolder inflates
 * item_box and wraps it in a ViewHolder that looks up the row's seven child views once.
 * onBindViewHolder then takes the item at the position, loads its icon and three screen images
 * through Picasso, sets its title and content text, and points the button at that item's package.
 * The adapter keeps the list and Context it was given and reads them at every bind.
 */
package hd.wallsinc.carlivewallpapers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevik.base.android.BaseTextView;
import com.squareup.picasso.Picasso;

import hd.wallsinc.carlivewallpapers.R;
import hd.wallsinc.carlivewallpapers.UtilsApp;
import hd.wallsinc.carlivewallpapers.model.BoxModel;

import java.util.List;

public class BoxAdapter extends RecyclerView.Adapter<BoxAdapter.ViewHolder> {
    private List<BoxModel.Data> listBox;
    private Context mContext;

    public BoxAdapter(List<BoxModel.Data> listBox, Context mContext) {
        this.listBox = listBox;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's root parameters are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_box, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the anonymous click listener below can capture it; the listener is
        // replaced on every bind, so a reused row's button acts on the item it currently shows.
        final BoxModel.Data boxItem = listBox.get(position);
        Picasso.with(mContext).load(boxItem.getIconApp()).fit().centerCrop()
                .error(R.drawable.icon_loading).into(holder.iconApp);
        holder.txtTitle.setText(boxItem.getTitleApp());
        holder.txtContent.setText(boxItem.getContentApp());
        // Indexes 0, 1 and 2 are read directly, so each item's getBoxImage() must hold at least
        // three entries; with only two, get(2) throws IndexOutOfBoundsException during the bind.
        Picasso.with(mContext).load(boxItem.getBoxImage().get(0).getLinkScreen())
                .fit().centerCrop().error(R.drawable.icon_loading).into(holder.bia1);
        Picasso.with(mContext).load(boxItem.getBoxImage().get(1).getLinkScreen())
                .fit().centerCrop().error(R.drawable.icon_loading).into(holder.bia2);
        Picasso.with(mContext).load(boxItem.getBoxImage().get(2).getLinkScreen())
                .fit().centerCrop().error(R.drawable.icon_loading).into(holder.bia3);
        holder.btnIntall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApp.goToAppinStore(mContext, boxItem.getPackageApp());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read from the live list on each call, so the list's contents and this count must stay in
        // step until the adapter is notified.
        return listBox.size();
    }

    /**
     * Caches the child views so each bind avoids a fresh findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconApp;
        private BaseTextView txtTitle;
        private BaseTextView txtContent;
        private Button btnIntall;
        private ImageView bia1, bia2, bia3;

        ViewHolder(View view) {
            super(view);
            iconApp = view.findViewById(R.id.iconApp);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtContent = view.findViewById(R.id.txtContent);
            btnIntall = view.findViewById(R.id.btnIntall);
            bia1 = view.findViewById(R.id.bia1);
            bia2 = view.findViewById(R.id.bia2);
            bia3 = view.findViewById(R.id.bia3);
        }
    }
}
