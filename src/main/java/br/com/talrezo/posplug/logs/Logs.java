/*
 * Appends lines to one log file per channel and per day in the app's private files directory, and
 * echoes each line to logcat. It can also read a day back, copy it to external storage, bundle
 * logs into log.zip and delete old days. iniciaLog must run first: until then, writes are dropped
 * silently, reads and zipping return "", and deleteLogs returns false. Names come from
 * montaNomeArquivo, so the writer, reader and pruner agree on the channel_yyMMdd form.
 */
package br.com.talrezo.posplug.logs;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lombok.SneakyThrows;

public abstract class Logs {

    public static Context appContext;

    /**
     * Communication channel: logcat tag POS_Log, files named comms_ plus the date; PP_Log does the
     * same with ppsers_.
     */
    public static void POS_Log(final String texto) {
        adicionaAoLog(texto, "POS_Log", "comms_%s");
    }

    public static void PP_Log(final String texto) {
        adicionaAoLog(texto, "PP_Log", "ppsers_%s");
    }

    private static void adicionaAoLog(final String texto, final String referencia, final String padraoArquivo) {
        dumpLog(referencia, texto);
        adicionaAoLog(texto, padraoArquivo);
    }

    private static void dumpLog(final String referencia, final String texto) {
        Log.d(referencia, texto);
    }

    /**
     * Text that already starts with a bracketed time is kept as it is: for "[09:15:02.123]-ok",
     * characters 1 to 11 are "09:15:02.123", which parses. Other text, including text under 12
     * characters (substring throws), gets "[kk:mm:ss.SSS]-" with the current time prefixed. The
     * file name is resolved on each call, so lines logged after midnight go to the next day's
     * file.
     */
    private static void adicionaAoLog(String texto, final String padraoArquivo) {
        if (appContext == null) return;
        final String nomeArquivo = montaNomeArquivo(null, padraoArquivo);
        DateFormat timeFormat = new SimpleDateFormat("kk:mm:ss.SSS", Locale.getDefault());

        try {
            timeFormat.parse(texto.substring(1, 12));
        } catch (final Exception ignore) {
            texto = String.format("[%s]-%s", timeFormat.format(new Date()), texto);
        }

        // MODE_APPEND keeps the day's earlier lines, and a write failure is only printed, not
        // passed to the caller.
        try (final FileOutputStream output =
                     appContext.openFileOutput(nomeArquivo,
                                               Context.MODE_APPEND)) {
            output.write((texto + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" without a context, null when log.zip can't be opened, and otherwise the files
     * directory path, not the zip's own path. It adds root files whose names contain comms, ppsers
     * or tombstone, then each file in LOG_PRINTER, appends ".txt" to each entry name and reads
     * each file fully into memory. The name log.zip matches none of these filters, so the archive
     * never contains itself.
     */
    @SneakyThrows
    public static String compactarParaZip() {
        if (appContext == null) {
            return "";
        }

        FileOutputStream destination = null;
        try {
            destination = appContext.openFileOutput("log.zip", Context.MODE_PRIVATE);
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        final String[] files = appContext.fileList();
        final ZipOutputStream zip = new ZipOutputStream(destination);
        for (final String file : files) {
            if (file.contains("comms") || file.contains("ppsers") || file.contains("tombstone")) {
                final RandomAccessFile f = new RandomAccessFile(String.valueOf(appContext.getFileStreamPath(file)), "r");
                // Getting the file length
                int len = (int) f.length();
                // Allocating byte array
                byte[] byteArray = new byte[len];
                // Reading file content to byte array
                // using standard api
                f.readFully(byteArray);
                f.close();
                zip.putNextEntry(new ZipEntry(file.concat(".txt")));
                zip.write(byteArray);
            }
        }

        final String filesDirPrinter = appContext.getFilesDir().toString() + "/LOG_PRINTER";
        // list() returns null when LOG_PRINTER doesn't exist, and in that case the printer logs
        // are skipped.
        final String[] subFiles = new File(filesDirPrinter).list();
        if (subFiles != null) {
            for (final String subFile : subFiles) {
                final RandomAccessFile f = new RandomAccessFile(appContext.getFileStreamPath("LOG_PRINTER") + "/" + subFile, "r");
                // Getting the file length
                int len = (int) f.length();
                // Allocating byte array
                byte[] byteArray = new byte[len];
                // Reading file content to byte array
                // using standard api
                f.readFully(byteArray);
                f.close();
                zip.putNextEntry(new ZipEntry(subFile + ".txt"));
                zip.write(byteArray);
            }
        }
        // Closing the stream writes the zip's central directory, which the archive needs in order
        // to be read.
        zip.close();

        return appContext.getFilesDir().getPath();
    }

    /**
     * The date is the part after the first underscore, so "comms_" plus yyMMdd parses to midnight
     * of that day. The file is deleted when it is 30 or more whole days older than today's
     * midnight, so 30 is removed and 29 is kept. A name that fails to parse throws into the outer
     * catch, which ends the scan and returns what was found up to that point.
     */
    public static boolean deleteLogs() {
        boolean deleteu = false;
        try {
            File ArrPath[] = null, internalPath = null;
            internalPath = appContext.getFilesDir();
            ArrPath = internalPath.listFiles();
            SimpleDateFormat format = new SimpleDateFormat("yyMMdd");

            //DATA ATUAL
            long dataAtual = obtemDataAtual(format);

            for (final File file : ArrPath) {
                if ((file.isFile() && file.getName().startsWith("comms")) || file.getName().startsWith("ppsers")) {
                    String[] fileName = file.getName().split("_");
                    Date date = format.parse(fileName[1]);

                    long differenceInMilliSeconds = dataAtual - date.getTime();
                    long differenceInDays = TimeUnit.DAYS.convert(differenceInMilliSeconds, TimeUnit.MILLISECONDS);

                    if (differenceInDays >= 30) {
                        new File(file.getAbsolutePath()).delete();
                        deleteu = true;
                    }
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return deleteu;
    }

    /**
     * Formatting and then parsing with yyMMdd drops the time of day, which gives today's midnight,
     * so day differences come out whole.
     */
    @SneakyThrows
    private static long obtemDataAtual(final SimpleDateFormat format) {
        final Calendar calendar = Calendar.getInstance();
        return format.parse(format.format(calendar.getTime())).getTime();
    }

    /**
     * Returns the two external file paths joined by a newline, not the log contents; if the comms
     * copy throws, the ppsers copy is not attempted.
     */
    public static String externaArquivoLog(final Date dia) {
        String texto = "";

        texto = externaLog(dia, "comms_%s");
        texto += "\n";
        texto += externaLog(dia, "ppsers_%s");

        return texto;
    }

    /**
     * Reads the whole day file into a string; a missing file or any other failure gives "" instead
     * of an exception.
     */
    public static String leArquivoLog(final Date dia, final String padraoArquivo) {
        if (appContext == null) {
            return "";
        }

        final String filename = montaNomeArquivo(dia, padraoArquivo);

        try {
            final File arquivo = appContext.getFileStreamPath(filename);
            if (arquivo == null) return "";
            final File file = arquivo.getAbsoluteFile();
            if (file == null) return "";
            final byte[] input = new byte[(int) file.length()];
            final FileInputStream stream = new FileInputStream(file);
            stream.read(input);
            final String texto = new String(input);
            stream.close();

            return texto;
        } catch (final Throwable e) {
            return "";
        }
    }

    /**
     * A null day means today, and the yyMMdd date fills the pattern's %s, so "comms_%s" becomes
     * "comms_" followed by six digits.
     */
    public static String montaNomeArquivo(Date dia, final String padraoArquivo) {
        final DateFormat timeFormat = new SimpleDateFormat("yyMMdd");
        Calendar calendario = Calendar.getInstance();
        if (dia == null) {
            dia = new Date();
        }
        calendario.setTime(dia);

        return String.format(padraoArquivo, timeFormat.format(dia));
    }

    /**
     * Overwrites name + ".txt" in the external storage root and returns its absolute path. When
     * storage is not mounted it throws an IOException with no message. A missing internal log
     * still produces an empty external file, because leArquivoLog returns "".
     */
    @SneakyThrows
    private static String externaLog(final Date dia, final String padraoArquivo) {
        final String nomeArquivo = montaNomeArquivo(dia, padraoArquivo) + ".txt";
        final File pathCard = Environment.getExternalStorageDirectory();
        final File logFile = new File(pathCard, nomeArquivo);
        logFile.setWritable(true);
        final String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            final String source = leArquivoLog(dia, padraoArquivo);

            try (FileOutputStream out = new FileOutputStream(logFile);) {

                out.write(source.getBytes());
                out.flush();
            } catch (final Exception e) {
                throw new IOException(e.getMessage());
            }

            return pathCard.getAbsolutePath() + "/" + nomeArquivo;
        }
        throw new IOException();
    }

    /**
     * Call this before the other log methods, since they all read and write through this context.
     */
    public static void iniciaLog(final Context context) {
        appContext = context;
    }
}
