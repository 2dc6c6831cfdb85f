/*
 * Shows recognized text in an editable field and offers it for sharing or translation. initData
 * reads the serialized Words extra from the host activity's intent and joins each result line's
 * words with a newline. It puts that text into the field and makes links in it clickable. The
 * options menu sends whatever the field holds when it is tapped, so edits the user made are shared
 * or translated too.
 */
package com.dorrotro.ocr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.dorrotro.R;
import com.dorrotro.log.Logger;
import com.dorrotro.mvp.BasePresenter;
import com.dorrotro.ocr.activity.TranslateActivity;
import com.dorrotro.ocr.model.Words;
import com.dorrotro.ui.base.BaseFragment;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class ResultFragment extends BaseFragment {


    private static final String TAG = ResultFragment.class.getSimpleName();

    @BindView(R.id.result)
    EditText result;

    @BindView(R.id.native_ad_container)
     NativeAdLayout nativeAdContainer;

    private NativeAd nativeAd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_result;
    }


    @Override
    protected void initView() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

        // Without a "WORDS" extra, data is null and the field stays empty; getActivity() must be
        // attached at this point.
        Words data = (Words) getActivity().getIntent().getSerializableExtra("WORDS");
        if (data != null) {

            StringBuilder sb = new StringBuilder();
            for (Words.Result line : data.result) {
                sb.append(line.words);
                sb.append("\n");
            }
            result.setText(sb);
            // Linkify marks spans on the text already in the field, so it has to run after
            // setText; Linkify.ALL covers web, email, phone and map addresses.
            Linkify.addLinks(result, Linkify.ALL);
        }
        Logger.debug(TAG, "initData...");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment is not asked to build or handle options menu items.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.result, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.share:
                Intent txtIntent = new Intent(Intent.ACTION_SEND);
                txtIntent.setType("text/plain");
                String shareBody = result.getText().toString();
                String shareSub = "Subject Here";
                txtIntent.putExtra(Intent.EXTRA_SUBJECT,shareSub);
                txtIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(txtIntent,"Share via"));
                break;

            case R.id.translate:
                Intent intent = new Intent();
                intent.setClass(getActivity(), TranslateActivity.class);
                // TranslateFragment.initView reads this RESULT_TEXT extra as the text to
                // translate.
                intent.putExtra("RESULT_TEXT", result.getText().toString());
                startActivity(intent);
        }

        // Every item, handled or not, still passes to the base class, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
