/*
 * Turns a string into a QR code Bitmap. ZXing encodes it into a BitMatrix at the requested 380 by
 * 400 size, and createBitmap paints each set module BLACK and each unset one GRAY.
 */
package br.com.lanranex

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

object SymbolCode {
  private const val BLACK = -0x1000000
  private const val GRAY = -0xa0a0b
  private const val WIDTH_QR_CODE = 380
  private const val HEIGHT_QR_CODE = 400

  fun generateQRCode(qrCode: String): Bitmap {
    val writer: MultiFormatWriter = MultiFormatWriter()
    val matrix = writer.encode(qrCode, BarcodeFormat.QR_CODE, WIDTH_QR_CODE, HEIGHT_QR_CODE)

    return createBitmap(matrix)
  }

  private fun createBitmap(matrix: BitMatrix): Bitmap {
    val width = matrix.width
    val height = matrix.height;
    // The pixels are laid out row by row, so pixel (x, y) is at index y * width + x. The matrix's
    // own dimensions are used.
    val pixels = IntArray(width * height)

    for (y in 0..height - 1) {
      val offset = y * width;
      for (x in 0..width - 1) {
        pixels[offset + x] = if (matrix.get(x, y)) BLACK else GRAY
      }
    }

    val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // The stride equals width because the rows in the pixel array have no padding between them.
    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

    return bitmap
  }
}
