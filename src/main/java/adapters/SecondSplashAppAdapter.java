package adapters;

import android.app.Activity;

import com.pesonal.adsdk.AppModel;

import java.util.ArrayList;

/**
 * The promoted apps of the hub's strip, in the same rows as the first screen's.
 */
public class SecondSplashAppAdapter extends FirstSplashAppAdapter {

    /**
     * Rows, binding and taps all come unchanged from FirstSplashAppAdapter.
     */
    public SecondSplashAppAdapter(Activity activity, ArrayList<AppModel> apps) {
        super(activity, apps);
    }
}
