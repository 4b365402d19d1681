/*
 * Connection-mode codes with display names; NONE (-1) marks an invalid mode.
 */
package br.com.talrezo.posplug.modem;

public enum EnumTipoConexaoPosNet {
    WIFI(0x1F, "WIFI"),
    MOBILE(0x0B, "MOBILE"),
    ETHERNET(0x15, "ETHERNET"),
    NONE(-1, "MODO INVALIDO");
    public int id;
    public String conexao;

    EnumTipoConexaoPosNet(final int id, final String conexao) {
        this.id = id;
        this.conexao = conexao;
    }

    /**
     * Returns the constant whose code equals id; any unlisted code, such as 0, returns NONE.
     */
    static public EnumTipoConexaoPosNet getConexaoPosNet(final int id) {
        for (final EnumTipoConexaoPosNet conexao : EnumTipoConexaoPosNet.values()) {
            if (conexao.id == id) return conexao;
        }
        return NONE;
    }
}
