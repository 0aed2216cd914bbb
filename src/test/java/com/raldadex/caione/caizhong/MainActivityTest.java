/*
 * Runs MainActivity under Robolectric and checks the WebView it shows. Each test starts from a
 * resumed activity, finds the WebView by id and takes its WebViewClient from the shadow, so the
 * tests can invoke its callbacks directly. Where a test must read, in order, the javascript: urls
 * the client loads, it passes a RecordingWebView as the callback's view.
 */
package com.raldadex.caione.caizhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Url the first load must use; also handed to each callback as the page url.
     */
    private static final String PAGE = "https://mobile.chanel.cn/zh_CN/fragrance-beauty/fragrance.html";

    /** Keeps every url that the fragment's client hands it. */
    static class RecordingWebView extends WebView {
        final List<String> loaded = new ArrayList<>();

        RecordingWebView(Context context) {
            super(context);
        }

        /**
         * Records instead of loading, so no script runs and the calls can be read back by index.
         */
        @Override
        public void loadUrl(String url) {
            loaded.add(url);
        }
    }

    private ActivityController<MainActivity> controller;
    private WebView webview;
    private WebViewClient client;
    private RecordingWebView recorder;

    @Before
    public void startApp() {
        // setup() drives create, start and resume, so the views exist before findViewById.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = controller.get();
        webview = activity.findViewById(R.id.webview);
        client = shadowOf(webview).getWebViewClient();
        recorder = new RecordingWebView(activity);
    }

    @Test
    public void opensHomeScreen() {
        assertEquals(PAGE, shadowOf(webview).getLastLoadedUrl());
        assertTrue(webview.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, webview.getSettings().getCacheMode());
    }

    @Test
    public void showsProgressWhileThePageLoads() {
        client.onPageStarted(webview, PAGE, null);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正在加载", shadowOf(dialog).getMessage());
        client.onPageFinished(webview, PAGE);
        assertFalse(dialog.isShowing());

        client.onPageStarted(webview, PAGE, null);
        // Tears the activity down while a load is under way; the dialog held here must stay hidden
        // after teardown and after a late page-start callback.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        client.onPageStarted(webview, PAGE, null);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void definesHideAdBeforeCallingIt() {
        // One resource load must yield two urls: the hideAd definition first, then its call, so
        // the function exists when invoked.
        client.onLoadResource(recorder, PAGE);
        String hideAd = recorder.loaded.get(0);
        assertTrue(hideAd.startsWith("javascript:function hideAd() {"));
        // Each entry must be looked up both by id and by class name.
        for (String entry : new String[] {"tabDiv", "headbar", "uiHead", "ui-head", "icon icon-prev", "tabs-link"}) {
            assertTrue(entry, hideAd.contains("document.getElementById('" + entry + "');"));
            assertTrue(entry, hideAd.contains("document.getElementsByClassName('" + entry + "');"));
        }
        assertEquals("javascript:hideAd();", recorder.loaded.get(1));
    }

    @Test
    public void hidesEachFooterClassAfterThePageFinishes() {
        // Each footer class gets a definition followed by a call, so seven classes give 14 urls.
        client.onPageFinished(recorder, PAGE);
        String[] footers = {"fnb-panel-link", "fnb_top", "mobile-button",
                "fnb_question fnb_align-center fnb_border-bottom-grey",
                "fnb-icon fnb_share fnb_share-m fnb_event_listener fnb_pull-right",
                "live800_innerChat_toolbar", "cc-logo"};
        assertEquals(2 * footers.length, recorder.loaded.size());
        for (int i = 0; i < footers.length; i++) {
            // Even indexes hold definitions, odd ones the call; each definition reuses the name
            // hideFooter1 and is redefined just before its call.
            String definition = recorder.loaded.get(2 * i);
            assertTrue(definition.startsWith("javascript:function hideFooter1(){"));
            assertTrue(definition.contains("getElementsByClassName(\"" + footers[i] + "\")[0]"));
            assertEquals("javascript:hideFooter1()", recorder.loaded.get(2 * i + 1));
        }
    }
}
