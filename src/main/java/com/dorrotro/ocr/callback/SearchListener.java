/*
 * Receives each new search query so the screen can filter its list again.
 */
package com.dorrotro.ocr.callback;

public interface SearchListener {
    void onQueryChanged(String query);
}
