/*
 * Hands each connectivity broadcast to the screen that registered it: the splash screens reload
 * their ads and the exit screen refreshes its app list. The screen is captured at construction.
 * Each screen registers its own instance in onResume and unregisters it in onPause.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.Receiver;

import android.content.Context;
import android.content.Intent;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.activities.S_ExitActivity;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.activities.S_FirstSplashActivity;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.activities.S_SecondSplashActivity;

import receivers.BaseReceiver;

public class S_NetworkChangeReceiver extends BaseReceiver {
    Context context;

    /**
     * An instance built this way holds no screen, so onReceive matches none of its branches and
     * does nothing.
     */
    public S_NetworkChangeReceiver() {
        //empty const
    }
    public S_NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.context instanceof S_FirstSplashActivity) {
            ((S_FirstSplashActivity) this.context).loadAds();
        } else if (this.context instanceof S_SecondSplashActivity) {
            ((S_SecondSplashActivity) this.context).loadAds();
        } else if (this.context instanceof S_ExitActivity) {
            ((S_ExitActivity) this.context).refreshApps();
        }
    }


}
