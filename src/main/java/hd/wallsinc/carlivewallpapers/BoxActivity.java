/*
 * Fetches the box wallpaper list from Repository and shows it in a vertical RecyclerView, with a
 * close button that finishes the activity. initView looks up the list, button and progress bar,
 * and initData then wires the button and starts the request, so it relies on those views already
 * being found. The request is asynchronous. Its onComplete hides the spinner and then either
 * builds the adapter from the model's data or shows a toast when the response reports failure.
 */
package hd.wallsinc.carlivewallpapers;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevik.base.android.BaseButton;
import com.jalbevik.base.component.BaseActivity;
import com.jalbevik.base.services.api.ApiCallBack;
import com.jalbevik.base.services.api.ApiResponse;

import hd.wallsinc.carlivewallpapers.adapter.BoxAdapter;
import hd.wallsinc.carlivewallpapers.api.Repository;
import hd.wallsinc.carlivewallpapers.model.BoxModel;

public class BoxActivity extends BaseActivity {

    private RecyclerView recyclerBox;
    private BoxAdapter boxAdapter;
    private BaseButton btnClose;
    private ProgressBar progressBar;

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerBox = findViewById(R.id.recyclerBox);
        btnClose = findViewById(R.id.btnClose);
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getBoxWallpaper();
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_box;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    /**
     * Each call creates a new Repository. On success with non-null data it replaces the adapter
     * and layout manager, so calling it again rebuilds the list rather than appending to it.
     */
    public void getBoxWallpaper() {
        Repository repository = new Repository();
        repository.getBoxWallpaper(new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse response) {
                // The spinner is hidden on any response, even when the list is then not built
                // because the model or its data is null.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccess()) {
                    BoxModel boxModel = (BoxModel) response.getData();
                    if (boxModel != null && boxModel.getData() != null) {
                        // The activity itself, not the base context, is passed as the adapter's
                        // context.
                        boxAdapter = new BoxAdapter(boxModel.getData(), BoxActivity.this);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
                        recyclerBox.setLayoutManager(layoutManager);
                        // Tells the RecyclerView that adapter changes do not alter its own size,
                        // so it can skip a full relayout when items change.
                        recyclerBox.setHasFixedSize(true);
                        recyclerBox.setAdapter(boxAdapter);
                        boxAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Load data fail", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

}
