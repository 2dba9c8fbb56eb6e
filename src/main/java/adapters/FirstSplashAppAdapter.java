/*
 * Binds a list of promoted apps to RecyclerView rows: each row shows the app's name from its
 * AppModel, and a tap sends a view intent for that app's store page through the hosting activity.
 * The same activity inflates the rows and starts the intent. The list is read by position on every
 * bind and for the count, so it must not change without notifying the adapter.
 */
package adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;
import com.pesonal.adsdk.AppModel;

import java.util.ArrayList;

/**
 * Promoted apps, one row each with the placeholder icon and the app's name; a tap opens the app's
 * store page.
 */
public class FirstSplashAppAdapter extends RecyclerView.Adapter<FirstSplashAppAdapter.AppViewHolder> {
    private final Activity activity;
    private final ArrayList<AppModel> apps;

    public FirstSplashAppAdapter(Activity activity, ArrayList<AppModel> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        return new AppViewHolder(activity.getLayoutInflater().inflate(R.layout.s_row_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final AppModel app = apps.get(position);
        holder.name.setText(app.getAppName());
        // A new listener is set on every bind, so a recycled row opens the app now bound to it,
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStorePage(app.getAppPackage());
            }
        });
    }

    private void openStorePage(String appPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        AppViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_app_name);
        }
    }
}
