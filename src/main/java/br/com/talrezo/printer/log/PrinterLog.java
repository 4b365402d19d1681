/*
 * Collects the files of a LOG_PRINTER folder whose last-modified day falls within an inclusive
 * date range, and zips them into the app's private log.zip. logDate is the public entry point. It
 * returns the zip file when at least one file matched, and null when none did or when any parse or
 * I/O error occurs.
 */
package br.com.talrezo.printer.log;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PrinterLog {

    private Context context;

    public PrinterLog(Context context){
        this.context = context;
    }

    public File logDate(String date_ini, String date_fin){
        return getArquivosLog(date_ini, date_fin);
    }

    private File getArquivosLog(String date_ini, String date_fin) {

        try {
            String pastaArquivos, caminhoAlternativo, caminhoLog;

            // Parsing and then reformatting with the same pattern gives canonical day strings, so
            // a day typed without a leading zero still matches the equals checks below.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

            Date dataini = sdf.parse(date_ini);
            Date datafin = sdf.parse(date_fin);

            date_ini = sdf.format(dataini);
            date_fin = sdf.format(datafin);

            caminhoLog = Environment.getExternalStorageDirectory() + File.separator + "LOG_PRINTER" + File.separator;
            File pastaLog = new File(caminhoLog);

            // Falls back to a Documents subfolder when the external storage folder is not
            // writable; the fallback is used without being checked in turn.
            if (!pastaLog.canWrite()) {
                caminhoAlternativo = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + "LOG_PRINTER" + File.separator;
                pastaLog = new File(caminhoAlternativo);
            }

            File[] listarlogs = pastaLog.listFiles();
            // Diretorio de log inexistente ou ilegivel: nenhum log a compactar
            if (listarlogs == null) {
                return null;
            }
            String zipFileName = "log.zip";
            int i = 0;

            // MODE_PRIVATE replaces any earlier log.zip, so each call overwrites the previous
            // result.
            FileOutputStream fos = context.openFileOutput(zipFileName, Context.MODE_PRIVATE);
            ZipOutputStream zos = new ZipOutputStream(fos);
            boolean ok = false;
            try {

            for ( int k = 0; k < listarlogs.length; k++ ) {

                long date = listarlogs[k].lastModified();
                Date modifiedDate = new Date(date);
                String dData = sdf.format(modifiedDate);
                // Formatting and reparsing drops the time of day, so both sides of the test below
                // are midnights and the range includes both end days.
                Date diaModificado = sdf.parse(dData);

                if ((dataini.before(diaModificado) || dData.equals(date_ini)) && (datafin.after(diaModificado) || dData.equals(date_fin))) {
                    i++;

                    byte[] buffer = new byte[1024];

                    FileInputStream fis = new FileInputStream(listarlogs[k]);
                    try {
                        zos.putNextEntry(new ZipEntry(listarlogs[k].getName()));

                        int length;

                        while ((length = fis.read(buffer)) > 0) {
                            zos.write(buffer, 0, length);
                        }

                        zos.closeEntry();
                    } finally {
                        fis.close();
                    }

                }

            }

            zos.close();
            ok = true;
            } finally {
                // On a failure partway through, the partial zip is closed and deleted so no
                // truncated archive is left behind.
                if (!ok) {
                    try {
                        zos.close();
                    } catch (IOException ignored) {
                    }
                    context.deleteFile(zipFileName);
                }
            }
            // When nothing matched, log.zip still exists as an empty archive, but null is
            // returned.
            if (i != 0) {
                pastaArquivos = context.getFilesDir().getPath();
                return new File(pastaArquivos, zipFileName);
            } else {
                return null;
            }



        } catch (ParseException | IOException e) {
            e.printStackTrace();
            return null;
        }

    }

}
