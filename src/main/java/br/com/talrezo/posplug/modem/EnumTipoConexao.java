/*
 * Maps ConnectivityManager network types to display names, with -1 as NONE for no connection.
 */
package br.com.talrezo.posplug.modem;

import android.net.ConnectivityManager;

public enum EnumTipoConexao {
    WIFI(ConnectivityManager.TYPE_WIFI, "WIFI"),
    MOBILE(ConnectivityManager.TYPE_MOBILE, "MOBILE"),
    ETHERNET(9, "ETHERNET"),
    NONE(-1, "SEM CONEXAO");
    public int id;
    public String conexao;

    EnumTipoConexao(final int id, final String conexao) {
        this.id = id;
        this.conexao = conexao;
    }

    /**
     * Returns the id itself if it is listed, else -1; for example, TYPE_WIFI passes through.
     */
    static public int getConexao(final int id) {
        for (final EnumTipoConexao conexao : EnumTipoConexao.values()) {
            if (conexao.id == id) return conexao.id;
        }
        return NONE.id;
    }
}
