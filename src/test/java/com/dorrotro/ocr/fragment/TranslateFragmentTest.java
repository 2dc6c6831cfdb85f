/*
 * Runs TranslateActivity against a local HTTP server that starts before each test and stops after
 * it; its port goes into the translate.host property that TranslateHelper reads for its host. The
 * tests cover the first translation and its labels, picking a language through LanguageActivity,
 * swapping, reversing, copying, sharing, and a failing language pair, and they wait on the main
 * looper for results from background work.
 */
package com.dorrotro.ocr.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrotro.R;
import com.dorrotro.Waits;
import com.dorrotro.ocr.activity.LanguageActivity;
import com.dorrotro.ocr.activity.TranslateActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateFragmentTest {
    private HttpServer server;
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        server = TranslateServer.start();
        // Must be set before the activity is built, because TranslateHelper reads the property
        // only in its constructor.
        System.setProperty("translate.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once.
        server.stop(0);
    }

    private void start(String text) {
        // RESULT_TEXT is the extra that ResultActivity's translate action fills, as
        // ResultActivityTest checks.
        activity = Robolectric.buildActivity(TranslateActivity.class, new Intent().putExtra("RESULT_TEXT", text)).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void waitForTranslation(String expected) throws InterruptedException {
        Waits.until(() -> text(R.id.translate_dest).equals(expected));
    }

    @Test
    public void translatesEnglishToSpanish() throws Exception {
        start("Hello world");
        // The translation arrives from background work, so it is awaited rather than read at once.
        waitForTranslation("Hola Mundo");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dest_card).getVisibility());
        assertEquals("English", text(R.id.source_lang));
        assertEquals("Spanish", text(R.id.target_lang));
    }

    @Test
    @Config(qualifiers = "fr")
    public void pickedLanguageComesBackAndTranslatesAgain() throws Exception {
        start("Hola mundo");
        activity.findViewById(R.id.source_lang).performClick();
        // The label click starts LanguageActivity for a result; its intent is replayed into a real
        // picker below.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(LanguageActivity.class, request).setup().get();
        ((EditText) picker.findViewById(R.id.search)).setText("spa");
        ListView list = picker.findViewById(R.id.list);
        // After "spa" is typed, only Spanish contains it, so exactly one row must remain.
        assertEquals(1, list.getCount());
        // Taps row 0, which the picker maps through shown back to Spanish's own index.
        list.performItemClick(null, 0, 0);
        // Delivers the picker's CHOOSED_LANGUAGE result to the fragment, as the system would.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Spanish", text(R.id.source_lang));
        // A new source language must trigger a fresh translation of the same text.
        waitForTranslation("Hello World");
    }

    @Test
    public void exchangeSwapsTheLabels() {
        start("Hello world");
        activity.findViewById(R.id.exchange).performClick();
        // Advances the main looper by 400 ms so that any delayed swap work has run before the
        // labels are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("Spanish", text(R.id.source_lang));
        assertEquals("English", text(R.id.target_lang));
    }

    @Test
    public void reverseTranslatesBack() throws Exception {
        start("Hello world");
        waitForTranslation("Hola Mundo");
        // The fragment sits in android.R.id.content, where SingleFragmentActivity placed it.
        TranslateFragment fragment = (TranslateFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        // Calls the overflow menu's click listener directly with the reverse item, without showing
        // the menu.
        shadowOf(fragment.overflowMenu).getOnMenuItemClickListener()
                .onMenuItemClick(fragment.overflowMenu.getMenu().findItem(R.id.reverse_translate));
        // Reversing moves the translation into the source field and then translates it back.
        assertEquals("Hola Mundo", text(R.id.translate_source));
        waitForTranslation("Hello World");
    }

    @Test
    public void copyPutsTheTranslationOnTheClipboard() throws Exception {
        start("Hello world");
        waitForTranslation("Hola Mundo");
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("Hola Mundo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheSourceText() {
        start("Hello world");
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share sends the source text, not the translation.
        assertEquals("Hello world", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @Config(qualifiers = "fr")
    public void refusedPairShowsTranslateFailed() throws Exception {
        start("Bonjour");
        // Under a French system, the first translation must fail and surface as the
        // translate-failed toast, with no other input.
        Waits.until(() -> "Translate failed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
