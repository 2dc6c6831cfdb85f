/*
 * One chosen language's code and name as a serializable value, so it can be returned inside an
 * intent extra.
 */
package com.dorrotro.ocr;

import java.io.Serializable;

public class LanguageInfo implements Serializable {
    public final String code;
    private final String name;

    public LanguageInfo(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
