package receivers;

import android.content.BroadcastReceiver;

/**
 * Base of the app's receivers; each subclass handles the broadcasts it is registered for.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
}
