/*
 * Translates text handed over by the result screen and lets the user change either language, swap
 * them, copy the translation or share the source. initView takes the RESULT_TEXT extra and wires
 * the clicks. initData picks a default language pair from the system language and asks
 * TranslatePresenter for the first translation. The presenter calls back onTranslateStart, then
 * onTranslated and onTranslateEnd, or onTranslateFailed. sourceLang, targetLanguage and sourceText
 * are shared state that every translate request reads. Language choices come back through
 * onActivityResult under the request codes 1000 and 1001 that onClick sets.
 */
package com.dorrotro.ocr.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrotro.R;
import com.dorrotro.log.Logger;
import com.dorrotro.mvp.BasePresenter;
import com.dorrotro.ocr.LangPairs;
import com.dorrotro.ocr.LanguageInfo;
import com.dorrotro.ocr.activity.LanguageActivity;
import com.dorrotro.ocr.callback.TranslationListener;
import com.dorrotro.ocr.presenter.TranslatePresenter;
import com.dorrotro.ui.base.BaseFragment;
import com.dorrotro.util.AppUtils;
import com.google.cloud.translate.Translation;

public class TranslateFragment extends BaseFragment implements View.OnClickListener, TranslationListener {

    private static final String TAG = TranslateFragment.class.getSimpleName();
    /**
     * Built in initLanguages from the languages and language_code arrays, and passed to
     * LanguageActivity as the list to choose from.
     */
    private LangPairs languages;
    private LanguageInfo sourceLang;
    private LanguageInfo targetLanguage;
    private String sourceText;
    @BindView(R.id.dest_card)
    View targetCard;
    @BindView(R.id.translate_source)
    EditText translateSource;
    @BindView(R.id.translate_dest)
    EditText translateTarget;
    @BindView(R.id.source_lang)
    TextView srcLang;
    @BindView(R.id.target_lang)
    TextView targetLang;
    @BindView(R.id.exchange)
    ImageView exchange;
    @BindView(R.id.copy)
    View copy;
    @BindView(R.id.vert)
    View vert;
    PopupMenu overflowMenu;
    /**
     * Set once the halfway swap has run, so the update listener, which fires on every frame, swaps
     * the languages only once per animation.
     */
    boolean swapping = false;
    private TranslatePresenter presenter;

    private void copyToClipboard(String text) {
        // Below Honeycomb only the older text ClipboardManager exists, and it takes plain text
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);

        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // "Transaction" is the clip's label; text is its content.
            ClipData clip = ClipData.newPlainText("Transaction", text);
            clipboard.setPrimaryClip(clip);
        }

    }

    /**
     * Puts the old translation into sourceText and the source field, moves the source into the
     * target field, then translates it back from the old target language to the old source
     * language: animateSwap swaps the two languages only halfway through its animation.
     */
    private void swapLanguages() {
        animateSwap();

        // Both fields are read before either is overwritten, so neither text is lost in the
        // exchange.
        String result = translateTarget.getText().toString();
        String source = translateSource.getText().toString();
        translateTarget.setText(source);
        sourceText = result;
        translateSource.setText(result);

        presenter.translate(sourceText, targetLanguage.getCode(), sourceLang.getCode());

    }

    private void animateSwap() {
        // The arrow turns half a turn, from 0 to 180 degrees. With a linear interpolator the
        // fraction tracks elapsed time, so over the set's 300 ms the swap at fraction 0.5 comes at
        // about 150 ms, with the arrow near 90 degrees.
        ObjectAnimator swapAnimator = ObjectAnimator.ofFloat(exchange, "rotation", 0, 180);
        swapAnimator.setInterpolator(new LinearInterpolator());

        swapAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Clearing the flag at start arms the swap for this run.
                swapping = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // End and cancel also clear it, so the flag is false between animations.
                swapping = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                swapping = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // swap the languages once, halfway through the rotation
        swapAnimator.addUpdateListener((animation) -> {
            // For example, the first frame at fraction 0.53 swaps the languages; later frames at
            // 0.6 or 0.9 see swapping true and skip.
            if (animation.getAnimatedFraction() > 0.5f) {
                if (!swapping) {
                    LanguageInfo tempSwap = sourceLang;
                    sourceLang = targetLanguage;
                    targetLanguage = tempSwap;
                    swapping = true;
                    updateLanguageLabels();
                }
            }
        });


        ObjectAnimator source = ObjectAnimator.ofFloat(srcLang, "translationX", 0f, 100f);
        // A CycleInterpolator of 0.5 runs half a sine cycle: the label moves out to 100 px at the
        // midpoint and back to 0 at the end. The source label goes right and the target label goes
        // left.
        source.setInterpolator(new CycleInterpolator(0.5f));

        ObjectAnimator target = ObjectAnimator.ofFloat(targetLang, "translationX", 0f, -100f);
        target.setInterpolator(new CycleInterpolator(0.5f));

        AnimatorSet s = new AnimatorSet();
        s.play(swapAnimator).with(source).with(target);
        // Setting the duration on the set gives all three animations, which start together, the
        // same 300 ms.
        s.setDuration(300);
        s.start();
    }

    private void updateLanguageLabels() {
        srcLang.setText(sourceLang.getName());
        targetLang.setText(targetLanguage.getName());
    }

    private void translateText() {
        // Uses the current pair in its normal direction; initData calls it for the first
        // translation.
        presenter.translate(sourceText, sourceLang.getCode(), targetLanguage.getCode());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translate;
    }

    @Override
    public void onTranslated(Translation text) {
        translateTarget.setText(text.getTranslatedText());
    }

    @Override
    public void onTranslateFailed(Throwable t) {
        this.showToast(getContext(), "Translate failed");
    }

    @Override
    protected void initView() {
        // Requires the RESULT_TEXT extra, since trim is called on it. Only the displayed copy is
        // trimmed; sourceText keeps the text as received.
        sourceText = getActivity().getIntent().getStringExtra("RESULT_TEXT");
        translateSource.setText(sourceText.trim());
        int primaryColor = getResources().getColor(R.color.colorPrimary);

        exchange.setOnClickListener(this);
        Drawable drawable = this.getResources().getDrawable(R.drawable.ic_arrow_down_solid);
        // SRC_IN tints the arrow drawable in the primary color; the same drawable object is set on
        // both labels.
        drawable.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
        srcLang.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        targetLang.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        srcLang.setOnClickListener(this);
        targetLang.setOnClickListener(this);

        copy.setOnClickListener(this);
        vert.setOnClickListener(this);

        // Anchored to the vert view; onClick shows it when vert is tapped.
        overflowMenu = new PopupMenu(getContext(), vert);
        overflowMenu.inflate(R.menu.translate_popmenu);
        overflowMenu.setOnMenuItemClickListener(menuItem -> {
            int id = menuItem.getItemId();
            if (id == R.id.reverse_translate) {
                // Unlike the exchange button, this path also moves the texts and translates again.
                swapLanguages();
            }
            return false;
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Attaching creates the presenter's TranslateHelper, which translate needs.
        presenter = new TranslatePresenter();
        presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void initData() {
        // Languages must exist before the labels and the first translation read them.
        initLanguages();
        updateLanguageLabels();
        translateText();
    }

    public void initLanguages() {
        languages = new LangPairs(getResources().getStringArray(R.array.languages),
                getResources().getStringArray(R.array.language_code));
        // Integer.MIN_VALUE is the no-match value checked here; in that case the "en" entry is
        // used as the source.
        int sourceLangIndex = languages.indexOfName(AppUtils.getSystemLanguage());
        if (sourceLangIndex == Integer.MIN_VALUE) {
            sourceLangIndex = languages.indexOfName("en");
        }
        sourceLang = new LanguageInfo(languages.getCode(sourceLangIndex), languages.getName(sourceLangIndex));
        // If the source code is "en" (any case) the target is the "es" entry; for any other source
        // it is the "en" entry.
        int targetLangIndex = sourceLang.code.equalsIgnoreCase("en") ? languages.indexOfName("es") :
                languages.indexOfName("en");

        targetLanguage = new LanguageInfo(languages.getCode(targetLangIndex), languages.getName(targetLangIndex));
    }

    @Override
    public void onTranslateEnd() {
        // Shows the card that onTranslateStart hid, once a translation has been delivered.
        targetCard.setVisibility(View.VISIBLE);
    }

    /**
     * Called when a translation is requested. It hides the result card until onTranslateEnd
     * shows it again with the result.
     */
    @Override
    public void onTranslateStart() {
        targetCard.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no intent there is no chosen language, so the current pair stays; resultCode is not
        // checked.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            // Matches the request code set in onClick. The chosen language replaces one side, and
            // the same sourceText is translated again with the new pair.
            case 1000: // source language
                sourceLang = (LanguageInfo) data.getSerializableExtra("CHOOSED_LANGUAGE");
                srcLang.setText(sourceLang.getName());
                presenter.translate(sourceText, sourceLang.getCode(), targetLanguage.getCode());

                Logger.debug(TAG, "Source language = %s", sourceLang);
                break;
            case 1001: // target language
                targetLanguage = (LanguageInfo) data.getSerializableExtra("CHOOSED_LANGUAGE");
                targetLang.setText(targetLanguage.getName());
                presenter.translate(sourceText, sourceLang.getCode(), targetLanguage.getCode());
                Logger.debug(TAG, "Target language = %s", targetLanguage);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Stays 0 for views that do not open the language screen.
        int request = 0;

        // The supported list is attached on every click, but only the two language cases use this
        // intent.
        intent.putExtra("SUPPORTED_LANGUAGE", languages);
        switch (view.getId()) {
            case R.id.exchange:
                // Only the languages and their labels swap here; the text fields and the current
                // translation stay as they are.
                animateSwap();
                break;

            case R.id.source_lang: // show list of source languages
                request = 1000;
                intent.putExtra("CHOOSED_LANGUAGE", sourceLang);
                intent.setClass(getActivity(), LanguageActivity.class);
                startActivityForResult(intent, request);
                break;

            case R.id.target_lang: // show list of target languages
                request = 1001;
                intent.putExtra("CHOOSED_LANGUAGE", targetLanguage);
                intent.setClass(getActivity(), LanguageActivity.class);
                startActivityForResult(intent, request);
                break;

            case R.id.copy:
                copyToClipboard(translateTarget.getText().toString());
                break;

            case R.id.vert:
                overflowMenu.show();

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment receive option item taps; onCreateOptionsMenu adds no items of its
        // own.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.share: {
                Intent txtIntent = new Intent(Intent.ACTION_SEND);
                txtIntent.setType("text/plain");
                // The source field is shared, not the translation.
                String shareBody = translateSource.getText().toString();
                String shareSub = "Subject Here";
                txtIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                txtIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(txtIntent, "Share via"));
            }
            break;
        }

        return super.onOptionsItemSelected(item);
    }


}
