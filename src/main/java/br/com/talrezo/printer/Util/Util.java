package br.com.talrezo.printer.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import org.jsoup.Jsoup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Rendering and file helpers of the print modules. Logs go to files/LOG_PRINTER, which
 * Logs.compactarParaZip adds to the log export.
 */
public class Util {

    private final Context context;

    public Util(Context context) {
        this.context = context;
    }

    /**
     * Text wrapped to the width less both margins, black on white.
     */
    public Bitmap generatePrintBitmap(String text, int width, int margin, int fontSize) {
        return render(text, width, margin, fontSize);
    }

    /**
     * The HTML is flattened by HtmlUtil before Android styles it.
     */
    public Bitmap generateBitmapHtml(String html, int width, int margin, int fontSize) {
        String flat = new HtmlUtil().formatHTMLTags(Jsoup.parse(html).body());
        return render(Html.fromHtml(flat, Html.FROM_HTML_MODE_LEGACY), width, margin, fontSize);
    }

    private Bitmap render(CharSequence text, int width, int margin, int fontSize) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(fontSize);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width - 2 * margin)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(layout.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.translate(margin, 0);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Saves as PNG in the app's external Pictures folder, replacing an earlier image of that name.
     */
    public void saveBitmap(Bitmap bitmap, String name) throws IOException {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Appends "[HH:mm:ss.SSS] module: message" to the day's printer log; failures are only printed.
     */
    public void extractLogToFile(String module, String message) {
        File dir = new File(context.getFilesDir(), "LOG_PRINTER");
        dir.mkdirs();
        Date now = new Date();
        String name = "printer_" + new SimpleDateFormat("yyMMdd", Locale.US).format(now);
        String line = String.format("[%s] %s: %s\n", new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now), module, message);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name), true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
