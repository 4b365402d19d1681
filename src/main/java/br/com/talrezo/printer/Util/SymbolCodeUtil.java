package br.com.talrezo.printer.Util;

import android.graphics.Bitmap;
import android.graphics.Color;

import br.com.talrezo.printer.enums.PrinterSymbolCode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws a symbol code black on white, as a square QR code as wide as the receipt.
 */
public class SymbolCodeUtil {

    private static final int WIDTH = 384;   // Em dots

    /**
     * Data the code can't hold throws IllegalArgumentException.
     */
    public Bitmap createSymbolCode(String symbol, PrinterSymbolCode type) {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(symbol, BarcodeFormat.QR_CODE, WIDTH, WIDTH);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
