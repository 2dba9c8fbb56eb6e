package com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;

/**
 * Shows the ad SDK's privacy policy URL in a WebView.
 */
public class S_WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_web);
        WebView webView = findViewById(R.id.webView);
        // Pages open inside this screen rather than in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The page loads inside this WebView because of the client set above. The URL is read anew
        // each time the screen opens.
        webView.loadUrl(com.pesonal.adsdk.AdManager.privacyPolicyUrl);
    }
}
