/*
 * Assigns the eight views of the translate layout to the fragment's fields by id. targetCard, copy
 * and vert are taken as plain Views, and the rest are checked against their widget type. A missing
 * id or wrong type makes the lookup fail with the field name in its message. unbind nulls every
 * field and drops the target, so a second unbind throws.
 */
package com.dorrotro.ocr.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrotro.R;

 public class TranslateFragment_ViewBinding implements Unbinder {
  private TranslateFragment target;

  @UiThread
  public TranslateFragment_ViewBinding(TranslateFragment target, View source) {
    // The target is kept so that unbind can clear the same fragment's fields later.
    this.target = target;

    target.targetCard = Utils.findRequiredView(source, R.id.dest_card, "field 'targetCard'");
    target.translateSource = Utils.findRequiredViewAsType(source, R.id.translate_source, "field 'translateSource'", EditText.class);
    target.translateTarget = Utils.findRequiredViewAsType(source, R.id.translate_dest, "field 'translateTarget'", EditText.class);
    target.srcLang = Utils.findRequiredViewAsType(source, R.id.source_lang, "field 'srcLang'", TextView.class);
    target.targetLang = Utils.findRequiredViewAsType(source, R.id.target_lang, "field 'targetLang'", TextView.class);
    target.exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchange'", ImageView.class);
    target.copy = Utils.findRequiredView(source, R.id.copy, "field 'copy'");
    target.vert = Utils.findRequiredView(source, R.id.vert, "field 'vert'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TranslateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.targetCard = null;
    target.translateSource = null;
    target.translateTarget = null;
    target.srcLang = null;
    target.targetLang = null;
    target.exchange = null;
    target.copy = null;
    target.vert = null;
  }
}
