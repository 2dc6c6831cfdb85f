package com.dorrotro.ocr.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.dorrotro.R;
import com.facebook.ads.NativeAdLayout;

 public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;

  @UiThread
  public ResultFragment_ViewBinding(ResultFragment target, View source) {
    this.target = target;

    target.result = a_2.a(source, R.id.result, "field 'result'", EditText.class);
    target.nativeAdContainer = a_2.a(source, R.id.native_ad_container, "field 'nativeAdContainer'", NativeAdLayout.class);
  }


}
