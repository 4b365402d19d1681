/*
 * Reads the stored log files back into LogModel records for upload. buscaArquivos lists comms,
 * ppsers and tombstone files in the app's files directory. obtemLog parses one file: each entry
 * starts with a line prefixed [HH:mm:ss.SSS]- and takes in the following lines that lack that
 * prefix. The date comes from the yyMMdd suffix of the file name. It is joined with each entry's
 * time, built in the device's time zone, and formatted at GMT-03:00.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.logs;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

class LeituraLogs {
    public final String timestampRegex = "\\[\\d\\d:\\d\\d:\\d\\d\\.\\d\\d\\d]";
    public final Context context;

    public LeituraLogs(Context context) {
        this.context = context;
    }

    /**
     * Year is 20 plus characters 0-1 of data, the month is characters 2-3 minus one for Calendar,
     * and the day is characters 4-5. hour, minute, second and millisecond come from positions 0-1,
     * 3-4, 6-7 and 9-11 of hora. Example: on a device at UTC, 12:00:00.000 is formatted as
     * 09:00:00.000-0300.
     */
    private String obtemTimestamp(String data, String hora) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.YEAR, Integer.parseInt("20" + data.substring(0, 2)));
        calendar.set(Calendar.MONTH, Integer.parseInt(data.substring(2, 4)) - 1);
        calendar.set(Calendar.DATE, Integer.parseInt(data.substring(4, 6)));
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hora.substring(0, 2)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(hora.substring(3, 5)));
        calendar.set(Calendar.SECOND, Integer.parseInt(hora.substring(6, 8)));
        calendar.set(Calendar.MILLISECOND, Integer.parseInt(hora.substring(9, 12)));
        Date timestampDate = calendar.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT-03:00"));
        return sdf.format(timestampDate);
    }

    public List<String> buscaArquivos() {
        File dir = context.getFilesDir();
        final List<String> nomesArquivosComms = new ArrayList<>();
        final File[] arquivos = dir.listFiles();
        for (File arquivo : arquivos) {
            // Full paths are collected because obtemLog opens its argument directly and reads the
            // date after the path's last underscore.
            if (arquivo.isFile() && arquivo.getName().startsWith("comms")
                    || arquivo.getName().startsWith("ppsers") || arquivo.getName().startsWith("tombstone"))
                nomesArquivosComms.add(arquivo.getAbsolutePath());
        }
        return nomesArquivosComms;
    }

    public ArrayList<LogModel> obtemLog(String nomeArquivo, String PDC, String cliType) {
        // The first type found anywhere in the path wins, in this order; with no match logType
        // stays empty.
        final String logTypes[] = {"comms", "ppsers", "tombstone"};
        String logType = "";
        for (String type : logTypes) {
            if (nomeArquivo.contains(type)) {
                logType = type;
                break;
            }
        }
        // The last piece after "_" in the path is the yyMMdd suffix written by the loggers.
        String data[] = nomeArquivo.split("_");
        String timestamp = "";
        timestamp = data[data.length - 1];
        ArrayList<LogModel> logModels = new ArrayList<>();
        try (final FileInputStream fstream = new FileInputStream(nomeArquivo);
             BufferedReader br = new BufferedReader(new InputStreamReader(fstream))) {
            String strLinha = br.readLine();
            while (strLinha != null) {
                // Characters 1-12 are the time and the message starts at index 15. A line shorter
                // than 15 characters or without the prefix throws here or in parsing, ending the
                // file at that point.
                final String hora = strLinha.substring(1, 13);
                String timestampLog = obtemTimestamp(timestamp, hora);
                StringBuilder mensagemLog = new StringBuilder();
                // Agrupa as linhas seguintes até a próxima linha iniciada por timestamp
                do {
                    // Only the entry's first line loses its prefix; continuation lines are kept
                    // whole after a newline.
                    mensagemLog.append(mensagemLog.length() == 0 ? strLinha.substring(15) : "\n" + strLinha);
                    strLinha = br.readLine();
                } while (strLinha != null && (strLinha.length() <= 13 || !strLinha.substring(0, 14).matches(this.timestampRegex)));
                LogModel logModel = new LogModel();
                logModel.setPdc(PDC);
                logModel.setTimestamp(timestampLog);
                logModel.setLogType(logType);
                logModel.setMessage(mensagemLog.toString());
                logModel.setCliType(cliType);
                logModels.add(logModel);
            }
        } catch (Exception e) {
            // Errors stop reading at that point but keep earlier entries, since logModels is
            // returned either way.
            e.printStackTrace();
        }
        return logModels;
    }
}
