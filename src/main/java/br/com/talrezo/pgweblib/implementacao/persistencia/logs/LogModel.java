/*
 * One parsed log entry as sent in the upload, with Gson names pdc, timestamp, log_type, message
 * and cli_type. LeituraLogs.obtemLog fills every field through the setters: logType is comms,
 * ppsers, tombstone or empty, and timestamp is the formatted GMT-03:00 string.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.logs;

import com.google.gson.annotations.SerializedName;

public class LogModel {

    @SerializedName("pdc")
    public String pdc;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("log_type")
    public String logType;

    /**
     * May span several lines joined by newlines when an entry has continuation lines.
     */
    @SerializedName("message")
    public String message;

    @SerializedName("cli_type")
    public String cliType;

    public String getCliType() {
        return cliType;
    }

    public String getLogType() {
        return logType;
    }

    public String getMessage() {
        return message;
    }

    public String getPdc() {
        return pdc;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCliType(String cliType) {
        this.cliType = cliType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPdc(String pdc) {
        this.pdc = pdc;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
