/*
 * Schedules wake-up alarms that call back into a shared PGWebLibImpl. The two-argument constructor
 * stores the library and builds the idle-processing PendingIntent, setProcAlarm arms that intent,
 * and setExportLogAlarm fires an export-log broadcast at once. onReceive reads the "isExportLog"
 * extra and queues exportLog or idleProc on one background thread. Both arming methods depend on
 * the two-argument constructor, since only it sets alarmManager and context.
 */
package br.com.talrezo.pgweblib.implementacao;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * One thread, so work queued by successive broadcasts runs in arrival order, never overlaps,
     * and stays off the thread that calls onReceive.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public AlarmManager alarmManager;
    public PendingIntent procPendingIntent;
    /**
     * Static because the system delivers each broadcast to a new instance built with the
     * no-argument constructor, which sees only this field.
     */
    public static PGWebLibImpl pgWebLib;
    public Context context;

    public void setProcAlarm(String procTime) {
        Log.d("AlarmReceiver", "setAlarm: procTime " + procTime);
        assert alarmManager != null;
        // Every proc alarm uses the same PendingIntent (request code 0), so a new call replaces
        // any pending proc alarm instead of adding one.
        alarmManager.set(AlarmManager.RTC_WAKEUP, getTime(procTime), procPendingIntent);
    }

    private void executeInBackground(Runnable task) {
        executor.submit(task);
    }

    public AlarmReceiver() {}

    public AlarmReceiver(PGWebLibImpl pg, Context context) {
        pgWebLib = pg;
        this.context = context;
        // Obter o AlarmManager
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Pending Intent para o proc
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("isExportLog", false); // Sinaliza que é um alarme para idleProc()
        procPendingIntent = PendingIntent.getBroadcast(context, 0, intent, getPendingIntentFlags());
    }

    private int getPendingIntentFlags() {
        // Android 12 (API 31) and later require a mutability flag, so FLAG_IMMUTABLE is set there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE
                : 0;
    }

    /**
     * Reads fixed positions in the default time zone: chars 0-1 are years after 2000, then month,
     * day, hour, minute and second; a short or non-numeric string throws.
     */
    private long getTime(String procTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Calendar months start at 0, so month digits "03" become 2.
        calendar.set(Calendar.MONTH, Integer.parseInt(procTime.substring(2, 4)) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(procTime.substring(4, 6)));
        calendar.set(Calendar.YEAR, Integer.parseInt(procTime.substring(0, 2)) + 2000);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(procTime.substring(6, 8)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(procTime.substring(8, 10)));
        calendar.set(Calendar.SECOND, Integer.parseInt(procTime.substring(10, 12)));
        return calendar.getTimeInMillis();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no library stored in this process, the broadcast is ignored.
        if (pgWebLib != null) {
            boolean isExportLog = intent.getBooleanExtra("isExportLog", false);
            if (isExportLog) {
                // Ação para exportLog.
                Log.d("AlarmReceiver", "onReceive: chamando exportLog");
                executeInBackground(() -> {
                    pgWebLib.exportLog();
                });
            } else {
                Log.d("AlarmReceiver", "onReceive: chamando idleProc");
                executeInBackground(() -> {
                    pgWebLib.idleProc();
                });
            }
        }
    }

    public void setExportLogAlarm() {
        // The cast keeps the clock's low 32 bits; as a distinct request code it keeps earlier
        // export alarms from being replaced.
        int notificationId = (int) System.currentTimeMillis(); // Gera um ID exclusivo.

        Intent intent = new Intent(context, AlarmReceiver.class);
        // Marca que o alarme está associado a exportLog.
        intent.putExtra("isExportLog", true);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                notificationId,
                intent,
                getPendingIntentFlags()
        );
        assert alarmManager != null;
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pendingIntent);
    }
}
