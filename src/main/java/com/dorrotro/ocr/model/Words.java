/*
 * Parses the OCR answer's words_result array into one Result per entry, each keeping that entry's
 * words string; both classes are serializable, so the list can travel as an intent extra.
 */
package com.dorrotro.ocr.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The recognized lines, read from the OCR service's JSON answer. */
public class Words implements Serializable {
    public List<Result> result = new ArrayList<>();

    public Words(String json) throws JSONException {
        JSONArray lines = new JSONObject(json).getJSONArray("words_result");
        for (int i = 0; i < lines.length(); i++) {
            Result line = new Result();
            // getString throws JSONException when an entry lacks words, which fails the whole
            // parse.
            line.words = lines.getJSONObject(i).getString("words");
            result.add(line);
        }
    }

    public static class Result implements Serializable {
        public String words;
    }
}
