/*
 * Starts ResultActivity with a two-line Words and checks the result field's text and link span,
 * sharing through a chooser, and handing the edited text to TranslateActivity.
 */
package com.dorrotro.ocr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.style.URLSpan;
import android.widget.EditText;

import com.dorrotro.R;
import com.dorrotro.ocr.model.Words;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    private ResultActivity start() throws Exception {
        // Builds Words through its JSON constructor, the same path PreviewActivity takes with the
        // service's answer.
        Words words = new Words("{\"words_result\":[{\"words\":\"Hello world\"},{\"words\":\"see www.example.com\"}]}");
        Intent intent = new Intent().putExtra("WORDS", words);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsEveryLineEditableAndLinkified() throws Exception {
        EditText result = start().findViewById(R.id.result);
        // Every line ends with a newline, the last one included, so two lines leave a trailing
        // newline.
        assertEquals("Hello world\nsee www.example.com\n", result.getText().toString());
        // Only the second line holds a web address, so exactly one URLSpan is expected.
        assertEquals(1, result.getText().getSpans(0, result.length(), URLSpan.class).length);
        assertTrue(result.isEnabled());
    }

    @Test
    public void shareSendsTheTextThroughAChooser() throws Exception {
        ResultActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real send intent in EXTRA_INTENT, whose EXTRA_TEXT must be the
        // full text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hello world\nsee www.example.com\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void translateOpensTranslateActivityWithTheEditedText() throws Exception {
        ResultActivity activity = start();
        ((EditText) activity.findViewById(R.id.result)).setText("Edited");
        // Editing first shows that translate takes the field's current text, not the original
        // words.
        shadowOf(activity).clickMenuItem(R.id.translate);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Edited", intent.getStringExtra("RESULT_TEXT"));
    }
}
