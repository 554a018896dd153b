/*
 * Lists all stored notifications in a single-column RecyclerView. `onCreate` sets up the views and
 * adapter, then observes the LiveData list from `NotificationModelList`. Every change to that list
 * is passed to `adapter.loadList`, so the screen refreshes whenever the table changes. All of this
 * setup runs inside a try block that only logs an exception, so a failure leaves the screen partly
 * set up.
 */
package uae.arn.radio.mvp.v2.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.v2.NotificationMngr;
import uae.arn.radio.mvp.v2.adapters.NotificationListAdapter;
import uae.arn.radio.mvp.v2.models.NotificationModelList;
import uae.arn.radio.mvp.v2.persistent.NotificationMessage;
import uae.arn.radio.mvp.v2.persistent.NotificationRepository;

public class NotificationViewList extends AppCompatActivity {
    private static final String logTag = NotificationViewList.class.getSimpleName();

    NotificationListAdapter adapter;
    RecyclerView recyclerView;

    TextView counterLabel;

    Context context;

    NotificationModelList viewModel;

    public NotificationViewList() {
        // The manager instance is discarded, so only its constructor's effects remain.
        new NotificationMngr();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_list);
        ARNLog.e(logTag, "opened");
        this.context = this;

        try {
            this.recyclerView = (RecyclerView) findViewById(R.id.notificationListRecyclerView);
            this.counterLabel = (TextView) findViewById(R.id.testLblCounter);
            Button testButton = (Button) findViewById(R.id.testNotificationButton);

            // The test button and counter label are hidden on this screen.
            testButton.setVisibility(View.GONE);
            counterLabel.setVisibility(View.GONE);
            this.adapter = new NotificationListAdapter(this.context);
            // A grid with span count 1 lays out rows in a single vertical column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 1);
            this.recyclerView.setLayoutManager(gridLayoutManager);
            this.recyclerView.setAdapter(this.adapter);

            // The repository is not kept; only its construction runs, which builds a Room database
            // object on the application context.
            new NotificationRepository(MyApplication.getContext());
            viewModel  = ViewModelProviders.of( this).get(NotificationModelList.class);
            // The observer is bound to this activity's lifecycle, so list updates arrive only
            // while it is started.
            viewModel.getAllNotificationMessages().observe(this, new Observer<List<NotificationMessage>>() {
                @Override
                public void onChanged(List<NotificationMessage> notificationMessages) {
                    adapter.loadList(notificationMessages);
                }
            });
        } catch (Exception exception) {
            // Only the exception message is logged; the activity keeps whatever views were bound
            // before the failure.
            ARNLog.e(logTag, " - " + exception.getMessage());
        }
    }

}
