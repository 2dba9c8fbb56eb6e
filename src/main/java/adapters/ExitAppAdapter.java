package adapters;

import android.app.Activity;

import com.pesonal.adsdk.AppModel;

import java.util.ArrayList;

/**
 * The promoted apps of the exit screen, in the same rows as the first screen's.
 */
public class ExitAppAdapter extends FirstSplashAppAdapter {

    /**
     * Rows, binding and taps all come unchanged from FirstSplashAppAdapter.
     */
    public ExitAppAdapter(Activity activity, ArrayList<AppModel> apps) {
        super(activity, apps);
    }
}
