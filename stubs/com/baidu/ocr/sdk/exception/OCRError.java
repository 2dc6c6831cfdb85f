// Stand-in for Baidu's OCR SDK, which no registry serves (see OCR).
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
