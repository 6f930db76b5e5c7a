package org.advertise.admodule;

import android.app.Activity;

import java.util.function.Supplier;

/**
 * Stand-in for the ad module's base activity: an ad service is not rebuilt here. runWithAd runs
 * the action at once and shows no ad.
 */
public class AdBaseActivity extends Activity {

    protected void runWithAd(Supplier<?> action) {
        action.get();
    }
}
