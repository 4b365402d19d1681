package br.com.talrezo.printer.Util;

public class Dithering {


    /**
     * Returns a new bitmap and leaves the input unchanged. The first column, the last column and
     * the last row are never written, so they keep the new bitmap's initial pixels.
     */
    public android.graphics.Bitmap floydSteinberg(android.graphics.Bitmap bmp) {
        android.graphics.Bitmap newBmp = android.graphics.Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig()); // Create new Bitmap same size and config as original

        // Holds the error diffused into each pixel, indexed [x][y], at a cost of width*height
        // ints.
        int[][] greys = new int[bmp.getWidth()][bmp.getHeight()];

        int newPixel, oldPixel = 0;
        int error = 0;

        // Filter only goes through rows 0 to height-2 and columns 1 to width-2 to avoid going out of bounds at [x-1], [x+1] and [y+1]
        // For the same reason the new Bitmap is only drawn in that range
        for (int y = 0; y < bmp.getHeight() - 1; y++) {
            for (int x = 1; x < bmp.getWidth() - 1; x++) {

                oldPixel = bmp.getPixel(x, y);

                int A = android.graphics.Color.alpha(oldPixel); // Reads A value from old pixel (0 to 255)
                int R = android.graphics.Color.red(oldPixel);   // Reads R value from old pixel
                // Only the red channel is read, assuming a grayscale image (R=G=B)

                if (R + greys[x][y] < 127) {
                    error = R + greys[x][y];
                    newPixel = 0;       // New pixel will be black
                } else {
                    newPixel = 255;     // New pixel will be white
                    error = R + greys[x][y] - newPixel;

                }

                // When pixels are plotted left to right, top to bottom the error is spread as
                //         *        7/16
                // 3/16    5/16     1/16
                greys[x + 1][y] += (7 * error) >> 4;
                greys[x - 1][y + 1] += (3 * error) >> 4;
                greys[x][y + 1] += (5 * error) >> 4;
                greys[x + 1][y + 1] += (1 * error) >> 4;

                // Alpha is copied from the original pixel, and only the grey value changes.
                newBmp.setPixel(x, y, android.graphics.Color.argb(A, newPixel, newPixel, newPixel)); // Plots the new pixel on the new Bitmap
            }

        }
        return newBmp;
    }

    /**
     * Works in place, so the bitmap must be mutable, and returns the same object. If the RGB
     * average is above threshold the pixel becomes opaque white (-1), otherwise opaque black
     * (-16777216), and a value equal to threshold becomes black.
     */
    public android.graphics.Bitmap threshold(android.graphics.Bitmap bitmap, int threshold) {

        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                int binario = (android.graphics.Color.red(pixel) + android.graphics.Color.green(pixel) + android.graphics.Color.blue(pixel)) / 3;
                if (binario > threshold) bitmap.setPixel(x, y, -1);
                else bitmap.setPixel(x, y, -16777216);
            }
        }
        return bitmap;
    }
}
