/*
 * Loads notifications from Repository and lists them in a RecyclerView, with a button that closes
 * the screen. initView finds the views, and initData then wires the button and starts the request,
 * so the views must be found first. The asynchronous callback hides the progress bar. It then
 * builds the adapter from the model's data on success or shows a toast on failure.
 */
package hd.wallsinc.carlivewallpapers;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevik.base.android.BaseButton;
import com.jalbevik.base.component.BaseActivity;
import com.jalbevik.base.services.api.ApiCallBack;
import com.jalbevik.base.services.api.ApiResponse;

import hd.wallsinc.carlivewallpapers.adapter.NotificationAdapter;
import hd.wallsinc.carlivewallpapers.api.Repository;
import hd.wallsinc.carlivewallpapers.model.NotificationModel;

import java.util.List;

public class NotificationActivity extends BaseActivity {

    /**
     * Finishes this activity when clicked.
     */
    private BaseButton btnMainFragment;
    private RecyclerView recycler_notification;
    private List<NotificationModel> listNotifications;
    private NotificationAdapter notificationAdapter;
    private ProgressBar progressBar;

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        btnMainFragment = findViewById(R.id.btnMainFragment);
        recycler_notification = findViewById(R.id.recycler_notification);
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        btnMainFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getNotification();
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * A new Repository serves each call. The adapter and layout manager are created afresh inside
     * the callback, so a repeat call replaces the list.
     */
    private void getNotification(){
        Repository repository = new Repository();
        repository.getAllNotification(new ApiCallBack() {
            @Override
            public void onComplete(ApiResponse response) {
                // Hidden on any response, even when the data is null and no list is built.
                progressBar.setVisibility(View.GONE);
                if(response.isSuccess()){
                    NotificationModel item = (NotificationModel) response.getData();
                    if(item!=null && item.getData()!=null){
                        // The base context, not the activity, is handed to the adapter and the
                        // layout manager.
                        notificationAdapter = new NotificationAdapter(item.getData(), getBaseContext());
                        // The single-argument LinearLayoutManager lays items out vertically, from
                        // top to bottom.
                        recycler_notification.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                        // DefaultItemAnimator animates item additions, removals and moves.
                        recycler_notification.setItemAnimator(new DefaultItemAnimator());
                        recycler_notification.setAdapter(notificationAdapter);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Load data fail", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
