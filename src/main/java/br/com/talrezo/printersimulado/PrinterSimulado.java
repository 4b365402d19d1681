/*
 * Simulates a receipt printer by rendering each print call to a bitmap instead of paper. Text,
 * HTML, images and symbol codes are appended to an in-memory list while their heights are summed.
 * printFormFeed stacks the list top to bottom onto one white bitmap of that total height, saves it
 * through Util under "comprovante", and empties the list. Each call reports to the listener it is
 * given and writes a line to the module log; the class also acts as its own listener, logging each
 * result.
 */
package br.com.talrezo.printersimulado;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import br.com.talrezo.printer.IPrinter;
import br.com.talrezo.printer.IPrinterListener;
import br.com.talrezo.printer.PrinterError;
import br.com.talrezo.printer.Util.SymbolCodeUtil;
import br.com.talrezo.printer.Util.Util;
import br.com.talrezo.printer.enums.PrinterSymbolCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrinterSimulado implements IPrinter, IPrinterListener {

    private final String MODULE_NAME = "PrinterSimulado";
    private Util util;
    private static final int RECEIPT_WIDTH = 384;  // Em dots
    private static final int MARGIN = 10;          // Em dots
    private static final int FONT_SIZE = 15;       // Em dots
    /**
     * Pending items in print order; together with fullBitmapHeight it describes the receipt that
     * the next form feed saves.
     */
    private List<Bitmap> listbmp;
    /**
     * Kept equal to the sum of the heights in listbmp, which sizes the combined bitmap.
     */
    private int fullBitmapHeight;

    public PrinterSimulado(Context context) {
        super();

        util = new Util(context);
        listbmp = new ArrayList<>();
        fullBitmapHeight = 0;

        util.extractLogToFile(MODULE_NAME, "----INIT PRINTER----");
    }


    @Override
    public void printLine(String line, IPrinterListener iPrinterListener) {
        try {
            Bitmap bitmap = util.generatePrintBitmap(line, RECEIPT_WIDTH, MARGIN, FONT_SIZE);
            listbmp.add(bitmap);
            // The height is added only after rendering succeeds, so a failed line leaves the list
            // and the height in step.
            fullBitmapHeight += bitmap.getHeight();

            iPrinterListener.onSuccess();
            util.extractLogToFile(MODULE_NAME, "PrintLine: OK");
        } catch (Exception e) {
            e.printStackTrace();
            iPrinterListener.onError(PrinterError.ERROR);
            util.extractLogToFile(MODULE_NAME, "PrintLine: ERROR - " + Arrays.toString(e.getStackTrace()));
        }

    }

    @Override
    public void printImage(Bitmap bitmap, IPrinterListener iPrinterListener) {
        try {
            // The caller's bitmap is stored by reference, so changes made to it before the next
            // form feed appear on the saved receipt.
            listbmp.add(bitmap);
            fullBitmapHeight += bitmap.getHeight();

            iPrinterListener.onSuccess();
            util.extractLogToFile(MODULE_NAME, "PrintImage: OK");
        } catch (Exception e) {
            e.printStackTrace();
            iPrinterListener.onError(PrinterError.ERROR);
            util.extractLogToFile(MODULE_NAME, "PrintImage: ERROR - " + Arrays.toString(e.getStackTrace()));
        }

    }

    @Override
    public void printFormFeed(IPrinterListener iPrinterListener) {
        try {
            // With nothing queued there is no receipt to save: the feed only advances the paper,
            // as after the first of the feeds that follow each printed item.
            if (listbmp.isEmpty()) {
                iPrinterListener.onSuccess();
                return;
            }
            // The width is fixed at RECEIPT_WIDTH, so wider items are cut at the right edge;
            // RGB_565 has no alpha, hence the white fill before drawing.
            Bitmap bmOverlay = Bitmap.createBitmap(RECEIPT_WIDTH, fullBitmapHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            // Items are drawn top down at x 0: heights 40, 40 and 120 give a 200-dot canvas with
            // tops at 0, 40 and 80.
            int yPosition = 0;

            for (Bitmap bitmap : listbmp) {
                canvas.drawBitmap(bitmap, 0, yPosition, paint);
                yPosition = yPosition + bitmap.getHeight();
            }

            listbmp.clear();
            util.saveBitmap(bmOverlay, "comprovante");
            fullBitmapHeight = 0;

            iPrinterListener.onSuccess();
            util.extractLogToFile(MODULE_NAME, "PrintFormFeed: OK");
        } catch (Exception e) {
            e.printStackTrace();
            iPrinterListener.onError(PrinterError.ERROR);
            util.extractLogToFile(MODULE_NAME, "PrintFormFeed: ERROR - " + Arrays.toString(e.getStackTrace()));
        }

    }

    @Override
    public void printHtml(String html, IPrinterListener iPrinterListener) {
        try {
            Bitmap bitmap = util.generateBitmapHtml(html, RECEIPT_WIDTH, MARGIN, FONT_SIZE);
            listbmp.add(bitmap);
            fullBitmapHeight += bitmap.getHeight();

            iPrinterListener.onSuccess();
            util.extractLogToFile(MODULE_NAME, "PrintHtml: OK");
        } catch (Exception e) {
            e.printStackTrace();
            iPrinterListener.onError(PrinterError.ERROR);
            util.extractLogToFile(MODULE_NAME, "PrintHtml: ERROR - " + Arrays.toString(e.getStackTrace()));
        }

    }

    @Override
    public void printStatus(IPrinterListener iPrinterListener) {
        // Always succeeds, since there is no device whose state could be queried.
        iPrinterListener.onSuccess();
        util.extractLogToFile(MODULE_NAME, "PrintStatus: OK");
    }

    @Override
    public void printSymbolCode(String symbol, PrinterSymbolCode type, IPrinterListener iPrinterListener) {
        // Unlike the other print methods this has no try block, so a failure here reaches the
        // caller instead of onError.
        Bitmap bitmap = new SymbolCodeUtil().createSymbolCode(symbol, type);
        listbmp.add(bitmap);
        fullBitmapHeight += bitmap.getHeight();
        iPrinterListener.onSuccess();
        util.extractLogToFile(MODULE_NAME, "PrintSymbolCode: OK" + " - SymbolCode: " + type);
    }

    @Override
    public void onSuccess() {
        Log.d("Printer Simulado", "OK");
        util.extractLogToFile(MODULE_NAME, "onSuccess - OK");
    }

    @Override
    public void onError(PrinterError error) {
        Log.d("Printer Simulado", "" + error.toString());
        util.extractLogToFile(MODULE_NAME, "onError - " + error.toString());
    }


}
