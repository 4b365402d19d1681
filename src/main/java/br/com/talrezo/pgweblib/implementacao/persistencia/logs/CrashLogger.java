/*
 * Uncaught-exception handler that appends each crash's stack trace to a daily file in the app's
 * internal files directory before passing the crash on. install registers a new instance as the
 * process default. The constructor captures whatever default was set before. uncaughtException
 * forwards to that earlier handler after writing, or kills the process if there is none.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.logs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashLogger implements Thread.UncaughtExceptionHandler {

    /**
     * Replaces the process-wide default handler. The previous handler is kept and called after logging.
     */
    public static void install(Context context) {
        Log.d("CrashLogger","CrashLogger instalado");
        // The constructor runs before setDefaultUncaughtExceptionHandler, so it records the
        // handler that was in place until now.
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogger(context.getApplicationContext()));
    }

    public final Context applicationContext;

    /**
     * Null when no default was set; it is also compared with this before forwarding, so the
     * handler never calls itself.
     */
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashLogger(Context context) {
        this.applicationContext = context.getApplicationContext();
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    public void uncaughtException(final Thread thread, final Throwable throwable) {

        Log.d("CrashLogger","Entrei no uncaughtException");

        try {
            // The name ends with "_" and the six-digit yyMMdd date, the form ExtracaoLogs parses
            // to delete old files. The true flag appends, so several crashes on the same day share
            // one file.
            final String tombstoneName = "tombstone" + new SimpleDateFormat("_yyMMdd").format(new Date());
            final File tombstoneFile = new File(applicationContext.getFilesDir(), tombstoneName);
            final FileWriter writer = new FileWriter(tombstoneFile, true);

            final PrintWriter printWriter = new PrintWriter(writer);

            final StringWriter strWriter = new StringWriter();
            final PrintWriter pw = new PrintWriter(strWriter);

            throwable.printStackTrace(pw);
            // Each stack line is trimmed, dropping the tab before "at", and prefixed with the
            // current time as [HH:mm:ss.SSS]-, the 15-character prefix LeituraLogs parses.
            final String[] linhas = strWriter.toString().split("\n");

            final DateFormat dateFormat= new SimpleDateFormat("HH:mm:ss.SSS");

            for (String linha : linhas) {
                 final String dataAtual = "[" + dateFormat.format(new Date()) + "]-";
                 printWriter.println(dataAtual + linha.trim());
            }
            // Closing the PrintWriter flushes and closes the underlying FileWriter.
            printWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block runs even when writing fails, including unchecked exceptions the
            // catch doesn't take. With no earlier handler, the process kills itself, and
            // System.exit(10) follows in case killProcess returns.
            if (previousHandler != null && previousHandler != this) {
                previousHandler.uncaughtException(thread, throwable);
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        }

    }
}
