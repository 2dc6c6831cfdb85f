/*
 * Plain JVM tests of three pure rules: LangPairs lookup, LanguageSelector's bounds and fallback,
 * and the sample-size choice.
 */
package com.dorrotro.ocr;

import static org.junit.Assert.assertEquals;

import com.dorrotro.R;

import org.junit.Test;

public class OcrRulesTest {

    @Test
    public void langPairsFindsCodesAndAnswersMinValueForNone() {
        LangPairs pairs = new LangPairs(new String[]{"English", "Spanish"}, new String[]{"en", "es"});
        assertEquals(1, pairs.indexOfName("es"));
        // No match returns Integer.MIN_VALUE, not -1.
        assertEquals(Integer.MIN_VALUE, pairs.indexOfName("xx"));
    }

    @Test
    public void languageSelectorStaysInsideItsLists() {
        LanguageSelector selector = new LanguageSelector();
        selector.setSelectedIndex(selector.findIndexByCode("es"));
        assertEquals("SPA", selector.getOcrLanguageCode());
        assertEquals(R.string.ocr_spanish, selector.getLanguageStringIds()[selector.getSelectedIndex()]);
        // An unknown code falls back to index 0, English, so the OCR type reads ENG.
        selector.setSelectedIndex(selector.findIndexByCode("xx"));
        assertEquals("ENG", selector.getOcrLanguageCode());
    }

    @Test
    public void sampleSizeKeepsThePictureAtLeastTheRequestedSize() {
        // For 1000x800 with 600x600, halving gives 500, which is below 600, so 1 stays; with
        // 500x400, one halving gives exactly 500x400, which >= allows, and the next halving to 250
        // stops it at 2.
        assertEquals(1, BitmapDecoder.calculateInSampleSize(1000, 800, 600, 600));
        assertEquals(2, BitmapDecoder.calculateInSampleSize(1000, 800, 500, 400));
    }
}
