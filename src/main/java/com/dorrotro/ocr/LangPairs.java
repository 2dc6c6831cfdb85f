/*
 * Keeps language names and codes as two parallel serializable arrays, so the whole list can travel
 * as one intent extra; every lookup reads both arrays at the same index.
 */
package com.dorrotro.ocr;

import java.io.Serializable;

/** Language names with their codes, index for index. */
public class LangPairs implements Serializable {
    private final String[] names;
    private final String[] codes;

    public LangPairs(String[] names, String[] codes) {
        this.names = names;
        this.codes = codes;
    }

    public int size() {
        return names.length;
    }

    public String getName(int index) {
        return names[index];
    }

    public String getCode(int index) {
        return codes[index];
    }

    /** The index of a language by its name or code, or Integer.MIN_VALUE when none matches. */
    public int indexOfName(String name) {
        for (int i = 0; i < names.length; i++) {
            // Either array may match, ignoring case, so "Spanish" and "es" both find index 1 in
            // the test's list.
            if (names[i].equalsIgnoreCase(name) || codes[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        return Integer.MIN_VALUE;
    }
}
