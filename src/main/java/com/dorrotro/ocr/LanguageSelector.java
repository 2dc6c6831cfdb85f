/*
 * Tracks the selected OCR language as one index into three fixed parallel arrays; findIndexByCode
 * turns an ISO code into that index, and the getters read the label ids and OCR type there.
 */
package com.dorrotro.ocr;

import com.dorrotro.R;

/** The OCR languages as parallel lists: ISO code, OCR language type and label; one selected. */
public class LanguageSelector {
    private static final String[] CODES = {"en", "zh", "es", "fr", "de"};
    private static final String[] OCR_TYPES = {"ENG", "CHN_ENG", "SPA", "FRE", "GER"};
    private static final int[] LABELS = {R.string.ocr_english, R.string.ocr_chinese,
            R.string.ocr_spanish, R.string.ocr_french, R.string.ocr_german};
    /**
     * Must stay from 0 to 4, the arrays' shared length; it starts at 0, English.
     */
    private int selectedIndex;

    /** The index of the language with this ISO code; English for an unknown code. */
    public int findIndexByCode(String code) {
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i].equalsIgnoreCase(code)) {
                return i;
            }
        }
        // Falls back to 0 instead of failing, so an unknown code still selects English.
        return 0;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int[] getLanguageStringIds() {
        return LABELS;
    }

    public String getOcrLanguageCode() {
        return OCR_TYPES[selectedIndex];
    }
}
