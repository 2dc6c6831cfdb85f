// Stand-in for Baidu's OCR SDK, which no registry serves (see OCR). Only the image file is used:
// tesseract finds the direction by itself and reads with the languages it has.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class GeneralParams {
    private File imageFile;

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setVertexesLocation(boolean vertexesLocation) {
    }

    public void setLanguageType(String languageType) {
    }

    public void setDetectLanguage(boolean detectLanguage) {
    }

    public void setRecognizeGranularity(String recognizeGranularity) {
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
