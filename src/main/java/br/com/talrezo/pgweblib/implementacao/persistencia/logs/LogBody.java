/*
 * Request body for the log upload: Gson serializes it as a JSON object with "guid" and a "logs"
 * array of LogModel records, as sent by LogService.enviaLog.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.logs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LogBody {
    @SerializedName("guid")
    public String guid;
    @SerializedName("logs")
    public ArrayList<LogModel> logsModel;

    public LogBody(String guid, ArrayList<LogModel> logsModel) {
        this.guid = guid;
        this.logsModel = logsModel;
    }

    public String getGuid() {
        return guid;
    }

    public ArrayList<LogModel> getLogsModel() {
        return logsModel;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setLogsModel(ArrayList<LogModel> logsModel) {
        this.logsModel = logsModel;
    }


}
