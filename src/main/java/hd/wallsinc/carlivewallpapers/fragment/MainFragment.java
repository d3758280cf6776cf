/*
 * Home screen fragment: it inflates fragment_main, wires the notification and box buttons to start
 * their activities, then asks Repository for the home list. The callback hides the progress bar
 * and, on success, puts the wallpapers in a three-column grid through HomeAdapter; on failure it
 * shows a toast. The views found in onViewCreated are kept in fields because that callback reads
 * them later.
 */
package hd.wallsinc.carlivewallpapers.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevik.base.component.BaseMainFragment;
import com.jalbevik.base.services.api.ApiCallBack;
import com.jalbevik.base.services.api.ApiResponse;

import hd.wallsinc.carlivewallpapers.BoxActivity;
import hd.wallsinc.carlivewallpapers.NotificationActivity;
import hd.wallsinc.carlivewallpapers.R;
import hd.wallsinc.carlivewallpapers.adapter.HomeAdapter;
import hd.wallsinc.carlivewallpapers.api.Repository;
import hd.wallsinc.carlivewallpapers.model.HomeModel;

/**
 * Home screen: the wallpapers as a grid of thumbnails, and buttons to notifications and more apps.
 */
public class MainFragment extends BaseMainFragment {

    private RecyclerView recyclerHome;
    private ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerHome = view.findViewById(R.id.recyclerHome);
        progressBar = view.findViewById(R.id.progressBar);
        view.findViewById(R.id.btnNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContainerActivity, NotificationActivity.class));
            }
        });
        view.findViewById(R.id.btnBox).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContainerActivity, BoxActivity.class));
            }
        });
        // Runs last, after both views are found, since the callback uses recyclerHome and
        // progressBar.
        getImageAllHome();
    }

    /**
     * Empty: the home screen adds no title or menu item to the header bar.
     */
    @Override
    protected void setHeaderBarTitle() {
    }

    @Override
    protected void initHeaderBarMenuItem() {
    }

    /**
     * Loads the home list as BoxActivity loads its own.
     */
    private void getImageAllHome() {
        Repository repository = new Repository();
        repository.getImageAllHome(new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse response) {
                // Hidden before the outcome is checked, so the spinner goes away on success and
                // failure alike.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccess()) {
                    HomeModel homeModel = (HomeModel) response.getData();
                    // A successful response without a model or without a data list leaves the grid
                    // empty and shows no toast.
                    if (homeModel != null && homeModel.getData() != null) {
                        // Three columns: four wallpapers fill one row of three and a second row of
                        // one.
                        recyclerHome.setLayoutManager(new GridLayoutManager(mContainerActivity, 3));
                        recyclerHome.setAdapter(new HomeAdapter(homeModel.getData(), mContainerActivity));
                    }
                } else {
                    Toast.makeText(mContainerActivity.getApplicationContext(), "Load data fail", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
