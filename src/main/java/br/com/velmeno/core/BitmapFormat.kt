package br.com.velmeno.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

object BitmapFormat {
    private const val TEXT_MARGIN = 0
    private const val RECEIPT_WIDTH = 384   //Largura máxima
    private const val FONT_SIZE = 15        //Tamanho da fonte por pixel
    private const val POSITION_Y = 5        //Deslocamento vertical do texto
    private const val OFFSET = 16
    private const val BITMAP_HEIGHT = false

    fun receiptFormat(receiptText: String, context: Context?): Bitmap {

        /*
          Faz a configuração da fonte e efetua o desenho em um bitmap, em
          seguida é desenhado em um segundo bitmap, este com a largura máxima do receipt
        */

        //Configuração do tipo de fonte e tamanho da mesma
        val textPaint = TextPaint()
        textPaint.textSize = FONT_SIZE.toFloat()
        textPaint.typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)

        //Calcular a quebra de linha relacionada a largura máxima
        val staticLayout = StaticLayout(receiptText, textPaint, RECEIPT_WIDTH, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, BITMAP_HEIGHT)

        val bitmap = Bitmap.createBitmap(RECEIPT_WIDTH + OFFSET, staticLayout.height, Bitmap.Config.RGB_565)

        val canvas = Canvas(bitmap)
        // Paint the background white first, because a new RGB_565 bitmap starts black and has no
        // alpha.
        canvas.drawColor(Color.WHITE)

        //Contruir o novo bitmap com o tamanho de 384 pixel
        staticLayout.draw(canvas)
        // The final image is the first bitmap's height plus the y offset of 5, so no rows are cut
        // off; only the blank rightmost 16 px are dropped.
        val bitmapImage = Bitmap.createBitmap(RECEIPT_WIDTH, bitmap.height + POSITION_Y, Bitmap.Config.RGB_565)
        val canvasImage = Canvas(bitmapImage)
        canvasImage.drawColor(Color.WHITE)

        //Desenha o primeiro bitmap na imagem final
        val paintImage = Paint()
        paintImage.color = Color.BLACK
        paintImage.textSize = FONT_SIZE.toFloat()

        canvasImage.drawBitmap(bitmap, TEXT_MARGIN.toFloat(), POSITION_Y.toFloat(), paintImage)

        return bitmapImage

    }
}
