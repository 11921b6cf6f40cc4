/*
 * Loads the URL given in the "naver_url" extra into a WebView, with the "bar_title" extra as the
 * action bar title. A loading animation stays visible until the first page finishes. Back and the
 * up arrow step through the WebView history before leaving the screen.
 */
package com.dranerel.busanlife;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {
    LinearLayout llLoading;
    ImageView ivLoading;
    WebView wbAct;

    String naverUrl;
    String barTitle = "";
    String setting;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        // getStringExtra returns null when the caller did not supply the extra.
        naverUrl = intent.getStringExtra("naver_url");
        barTitle = intent.getStringExtra("bar_title");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(barTitle);
        }

        llLoading = findViewById(R.id.ll_loading);
        ivLoading = findViewById(R.id.iv_loading);

        llLoading.setVisibility(View.VISIBLE);
        ivLoading.setBackgroundResource(R.drawable.ani_loading_consturct);
        AnimationDrawable frameAnimation = (AnimationDrawable) ivLoading.getBackground();
        frameAnimation.start();

        wbAct = findViewById(R.id.webview);
        // JavaScript is enabled, and the wide viewport plus overview mode make pages zoom out to
        // fit the screen width.
        wbAct.getSettings().setJavaScriptEnabled(true);
        wbAct.getSettings().setBuiltInZoomControls(true);
        wbAct.getSettings().setSupportZoom(true);
        wbAct.getSettings().setLoadWithOverviewMode(true);
        wbAct.getSettings().setUseWideViewPort(true);
        wbAct.setBackgroundColor(Color.TRANSPARENT);

        WebViewClient ws = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only hides the overlay, and nothing shows it again, so later navigations load
                // without the loading animation.
                llLoading.setVisibility(View.GONE);
            }
        };

        wbAct.setWebViewClient(ws);
        wbAct.loadUrl(naverUrl);

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed, so it also walks back through page
        // history.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Goes back within the WebView while it has an earlier history entry, and finishes the
        // activity only when there is none.
        if (wbAct.copyBackForwardList().getCurrentIndex() > 0 || wbAct.canGoBack()) {
            wbAct.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
