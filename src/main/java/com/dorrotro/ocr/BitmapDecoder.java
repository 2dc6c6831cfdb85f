/*
 * Decodes picture bytes in two passes: a bounds-only pass reads the size, calculateInSampleSize
 * picks a power-of-two step from it, and a second pass decodes at that reduced size.
 */
package com.dorrotro.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {

    /**
     * Decodes the picture with the largest power-of-two sample size that keeps it at least
     * reqWidth by reqHeight. Bytes that are no picture end in an IllegalArgumentException.
     */
    public static Bitmap decodeSampledBitmap(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight and allocates no pixels; bytes that aren't a
        // picture leave them non-positive, which the check below catches.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Not a picture");
        }
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        // Doubles while one more halving still meets both requests; e.g. 2000x1500 for 1000x750:
        // 1000>=1000 and 750>=750 gives 2, then 500<1000 stops at 2.
        while (width / (sampleSize * 2) >= reqWidth && height / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
