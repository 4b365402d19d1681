/*
 * Housekeeping and upload entry for stored logs. Constructing it deletes comms, ppsers and
 * tombstone files dated more than three months back. It stores or clears the PDC values in the
 * InfoPdc preferences. extraiLogs hands the upload to a PersistenciaLogs built for the endpoint,
 * passing along the guid given at construction.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.logs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.talrezo.pgweblib.entidades.MerchantInfo;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ExtracaoLogs {

    public final Context context;
    public final String guid;
    public final String logTag = "PersistenciaLogs";

    public ExtracaoLogs(Context context, String guid) {
        this.context = context;
        this.guid = guid;
        // Cleanup runs on every construction, so each new instance re-scans the files directory.
        deletaLogsAntigos();
    }

    private void deletaLogsAntigos() {// Diretório de logs da PDC
        File dir = context.getFilesDir();

        // Formatar a data para comparação
        DateFormat dateFormat = new SimpleDateFormat("yyMMdd", new Locale("pt", "BR"));

        // Obter a data de 3 meses atrás
        Calendar calendar = Calendar.getInstance();
        // The cutoff is now minus three calendar months and keeps the current time of day. A file
        // dated on the cutoff day parses to midnight, so at 14:00 it counts as older and is
        // deleted.
        calendar.add(Calendar.MONTH, -3);

        // Listar todos os arquivos no diretório de logs
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String fileName = file.getName();
                if (fileName.startsWith("comms_") || fileName.startsWith("ppsers_") || fileName.startsWith("tombstone_")) {
                    // Extrair a data do nome do arquivo
                    String dataStr = fileName.substring(fileName.lastIndexOf('_') + 1);
                    try {
                        Date fileDate = dateFormat.parse(dataStr);

                        if (fileDate != null && fileDate.before(calendar.getTime())) {
                            // Deletar o arquivo
                            if (file.delete()) {
                                Log.d(logTag, "Log Deletado: " + fileName);
                            } else {
                                Log.d(logTag, "N\u00c3\u00a3o foi poss\u00c3\u00advel deletar o log: " + fileName);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void apagaPreferencias() {
        // Clearing InfoPdc removes every key, not only the two written by escrevePreferencias.
        SharedPreferences sharedPreferences = context.getSharedPreferences("InfoPdc", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public void escrevePreferencias(String PDC, MerchantInfo merchantInfo) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("InfoPdc", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The editor applies clear() before the puts when it commits, so the file ends up holding
        // only the new values. A null merchantInfo throws after pdc was put, so pdc alone is
        // saved.
        editor.clear();
        try {
            editor.putString("pdc", PDC);
            editor.putBoolean("isAutoatendimento", merchantInfo.isAutoatendimento);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public boolean extraiLogs(String url, String cliType, String PDC, String cnpj, int tentativas) {
        // The attempt count is appended after a colon: url U with tentativas 3 gives "U:3".
        String urlEndpoint = url + ":" + tentativas;
        PersistenciaLogs persistenciaLogs = new PersistenciaLogs(context, urlEndpoint, cliType, guid);
        return persistenciaLogs.extraiLogs(PDC, cnpj);
    }


}
