/*
 * Shows notification entries in a RecyclerView. onCreateViewHolder inflates item_notification, and
 * the ViewHolder finds its three text views and one image view once. onBindViewHolder copies the
 * item's title, content and release date into the text views and loads its image with Picasso. The
 * list and Context are stored as passed, and the row count follows the list's current size.
 */
package hd.wallsinc.carlivewallpapers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import hd.wallsinc.carlivewallpapers.R;
import hd.wallsinc.carlivewallpapers.model.NotificationModel;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private List<NotificationModel.Data> listNotification;
    private Context mContext;

    public NotificationAdapter(List<NotificationModel.Data> listNotification, Context mContext) {
        this.listNotification = listNotification;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NotificationModel.Data data = listNotification.get(position);
        // The movie-named views hold notification fields: the title, then the content in
        // textMovieViews, then the release date.
        holder.textMovieTitle.setText(data.getTitle());
        holder.textMovieViews.setText(data.getContent());
        holder.textReleaseDate.setText(data.getReleaseDate());
        // icon_loading is used both while the image downloads and if it fails, then the image is
        // scaled to fill the view and cropped.
        Picasso.with(mContext).load(data.getLinkImage()).fit().centerCrop()
                .placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading).into(holder.imageMovie);
    }

    @Override
    public int getItemCount() {
        return listNotification.size();
    }

    /**
     * Holds the looked-up child views so binding a reused row needs no new lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textMovieTitle, textMovieViews, textReleaseDate;
        ImageView imageMovie;

        ViewHolder(View view) {
            super(view);
            textMovieTitle = view.findViewById(R.id.textMovieTitle);
            textMovieViews = view.findViewById(R.id.textMovieViews);
            textReleaseDate = view.findViewById(R.id.textReleaseDate);
            imageMovie = view.findViewById(R.id.imageMovie);
        }
    }
}
