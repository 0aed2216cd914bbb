/*
 * Shows a fixed mobile web page in a WebView and strips parts of it by injecting JavaScript.
 * onCreateView inflates the layout, starts the load, builds a progress dialog, installs a
 * WebViewClient and then applies the WebView settings. The client shows the dialog when a page
 * starts and dismisses it when the page finishes. On every resource load, and again when the page
 * finishes, it defines and runs scripts that remove or hide elements by id and class name.
 * onDestroyView dismisses and clears the shared dialog field, so later callbacks skip it.
 */
package com.raldadex.caione.caizhong.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.raldadex.caione.caizhong.R;

public class HomeFragment extends BaseFragment {
  private boolean fig;
  private static String TAG=HomeFragment.class.getName();
  private View view;
  private WebView webview;
  private TextView tv_title;
  private Button btn_goback;
  private String url;
  private ProgressDialog progressDialog;
  /**
   * getClearAdDivJs uses each entry twice: as an id whose element is removed, and as a class name
   * whose elements are hidden. An entry with a space, such as "icon icon-prev", matches through
   * getElementsByClassName only the elements that carry both classes.
   */
  private String[] adDivsid={"tabDiv","headbar","uiHead","ui-head","icon icon-prev","tabs-link"};
    public HomeFragment() {
    }
    /**
     * 获取HomeFragment对象
     */
    public static HomeFragment newInstance(String title) {
        Bundle bundle=new Bundle();
        bundle.putString("url", title);
        HomeFragment homeFragment=new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      this.view=inflater.inflate(R.layout.fragment_home,container,false);
      Log.d(TAG,"-=onCreateView=--");
      webview=view.findViewById(R.id.webview);
      webview.loadUrl("https://mobile.chanel.cn/zh_CN/fragrance-beauty/fragrance.html");
      progressDialog=new ProgressDialog(getActivity());
      progressDialog.setMessage("正在加载");
      webview.setWebViewClient(new WebViewClient() {
          @Override
          public void onLoadResource(WebView view, String url) {
              String adJs=getClearAdDivJs(getActivity());
              Log.v("adJs", adJs);
              view.loadUrl(adJs);
              view.loadUrl("javascript:hideAd();");
              excuteJsCode(view);
              super.onLoadResource(view, url);
            }
          @Override
          public void onPageStarted(WebView view,String url,Bitmap favicon){
              super.onPageStarted(view, url, favicon);
              if (progressDialog != null){
                  progressDialog.show();
              }
          }
          @Override
          public void onPageFinished(WebView view, String url) {
              super.onPageFinished(view, url);
              if (progressDialog != null){
                  progressDialog.dismiss();
              }
              excuteJsCode(view);
          }
          // 生成隐藏广告元素的js：按id移除元素，按class隐藏元素
          public String getClearAdDivJs(Context context){
              StringBuilder js=new StringBuilder();
              js.append("javascript:function hideAd() {");
              for (int i = 0; i < adDivsid.length; i++) {
                  js.append("var adDivsid" + i + "= document.getElementById('" + adDivsid[i] + "');")
                          .append("if(adDivsid" + i + " != null)").append("adDivsid" + i + ".parentNode.removeChild(adDivsid" + i + ");");
              }
              for (int i = 0; i < adDivsid.length; i++) {
                  // Hides every element in the returned collection by setting display to none; an
                  // empty collection runs no iterations.
                  js.append("var adDiv" + i + "= document.getElementsByClassName('" + adDivsid[i] + "');")
                          .append("if(adDiv" + i + " != null){var x; for (x = 0; x < adDiv" + i + ".length; x++) {adDiv" + i + "[x].style.display='none';}}");
              }
              js.append("}");
              return js.toString();
          }

        });
      setWebSettings();
      return view;
    }
  /**
   * Each pair first redefines the same page function hideFooter1 and then calls it, so every call
   * runs the definition set just before it. Each definition hides only the first element with its
   * class, and a class string with spaces matches only elements carrying all those classes.
   */
  private void excuteJsCode(WebView view) {
      //隐藏掉移动版h5地址底部版权信息等元素
      view.loadUrl("javascript:function hideFooter1(){document.getElementsByClassName(\"fnb-panel-link\")[0].style.display=\"none\";}");
      view.loadUrl("javascript:hideFooter1()");
      view.loadUrl("javascript:function hideFooter1(){document.getElementsByClassName(\"fnb_top\")[0].style.display=\"none\";}");
      view.loadUrl("javascript:hideFooter1()");
      view.loadUrl("javascript:function hideFooter1(){document.getElementsByClassName(\"mobile-button\")[0].style.display=\"none\";}");
      view.loadUrl("javascript:hideFooter1()");
      view.loadUrl("javascript:function hideFooter1(){document.getElementsByClassName(\"fnb_question fnb_align-center fnb_border-bottom-grey\")[0].style.display=\"none\";}");
      view.loadUrl("javascript:hideFooter1()");
      view.loadUrl("javascript:function hideFooter1(){ document.getElementsByClassName(\"fnb-icon fnb_share fnb_share-m fnb_event_listener fnb_pull-right\")[0].style.display=\"none\";}");
      view.loadUrl("javascript:hideFooter1()");
      view.loadUrl("javascript:function hideFooter1(){document.getElementsByClassName(\"live800_innerChat_toolbar\")[0].style.display=\"none\";}");
      view.loadUrl("javascript:hideFooter1()");
      view.loadUrl("javascript:function hideFooter1(){document.getElementsByClassName(\"cc-logo\")[0].style.display=\"none\";}");
      view.loadUrl("javascript:hideFooter1()");
  }
  /**
   * JavaScript must be enabled for the hideAd and hideFooter1 scripts injected by the client to
   * run.
   */
  private void setWebSettings() {
        WebSettings webSettings = webview.getSettings();
      //允许js代码
      webSettings.setJavaScriptEnabled(true);
      // Uses the page's viewport width and, together with overview mode, zooms out so the page
      // fits the screen width.
      webSettings.setUseWideViewPort(true);
      webSettings.setLoadWithOverviewMode(true);
      //缩放操作
      webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
      webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
      webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
      //允许SessionStorage/LocalStorage存储
      webSettings.setDomStorageEnabled(true);
      webSettings.setSavePassword(true);
      //开启 database storage API 功能
      webSettings.setDatabaseEnabled(true);
      //开启 Application Caches 功能
      webSettings.setAppCacheEnabled(true);
      //优先使用缓存，无缓存时从网络加载
      webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
      //允许WebView使用File协议
      webSettings.setAllowFileAccess(true);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      //自动加载图片
      webSettings.setLoadsImagesAutomatically(true);
      //设置编码格式
      webSettings.setDefaultTextEncodingName("utf-8");
      webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应屏幕

      webSettings.setSaveFormData(true);//保存表单数据
      webSettings.setUseWideViewPort(true);//是否支持响应式布局
      webSettings.setLoadWithOverviewMode(true);
  }
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"-=onResume=--");
    }
    @Override
    public void onDestroyView() {
        // Dismisses the dialog before clearing it so its window does not outlive the view; the
        // client's null checks then skip the cleared field.
        progressDialog.dismiss();
        progressDialog = null;
        super.onDestroyView();
    }
}
