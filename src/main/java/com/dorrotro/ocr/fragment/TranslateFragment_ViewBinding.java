package com.dorrotro.ocr.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.dorrotro.R;

 public class TranslateFragment_ViewBinding implements Unbinder {
  private TranslateFragment target;

  @UiThread
  public TranslateFragment_ViewBinding(TranslateFragment target, View source) {
    this.target = target;

    target.targetCard = a_2.a(source, R.id.dest_card, "field 'targetCard'");
    target.translateSource = a_2.a(source, R.id.translate_source, "field 'translateSource'", EditText.class);
    target.translateTarget = a_2.a(source, R.id.translate_dest, "field 'translateTarget'", EditText.class);
    target.srcLang = a_2.a(source, R.id.source_lang, "field 'srcLang'", TextView.class);
    target.targetLang = a_2.a(source, R.id.target_lang, "field 'targetLang'", TextView.class);
    target.exchange = a_2.a(source, R.id.exchange, "field 'exchange'", ImageView.class);
    target.copy = a_2.a(source, R.id.copy, "field 'copy'");
    target.vert = a_2.a(source, R.id.vert, "field 'vert'");
  }


}
