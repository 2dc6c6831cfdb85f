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
        Words words = new Words("{\"words_result\":[{\"words\":\"Hello world\"},{\"words\":\"see www.example.com\"}]}");
        Intent intent = new Intent().putExtra("WORDS", words);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsEveryLineEditableAndLinkified() throws Exception {
        EditText result = start().findViewById(R.id.result);
        assertEquals("Hello world\nsee www.example.com\n", result.getText().toString());
        assertEquals(1, result.getText().getSpans(0, result.length(), URLSpan.class).length);
        assertTrue(result.isEnabled());
    }
}
