// Stand-in for the Google Mobile Ads service (not rebuilt here): it lets the app run and never loads an ad.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
