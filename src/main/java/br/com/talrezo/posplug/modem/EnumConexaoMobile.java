/*
 * Maps Android TelephonyManager network-type constants to a generation label (2G, 3G or 4G), with
 * NONE standing for NETWORK_TYPE_UNKNOWN.
 */
package br.com.talrezo.posplug.modem;

import android.telephony.TelephonyManager;

public enum EnumConexaoMobile {
    G2_GPRS(TelephonyManager.NETWORK_TYPE_GPRS, "2G"),
    G2_EDGE(TelephonyManager.NETWORK_TYPE_EDGE, "2G"),
    G2_CDMA(TelephonyManager.NETWORK_TYPE_CDMA, "2G"),
    G2_1XRTT(TelephonyManager.NETWORK_TYPE_1xRTT, "2G"),
    G2_IDEN(TelephonyManager.NETWORK_TYPE_IDEN, "2G"),
    G3_UMTS(TelephonyManager.NETWORK_TYPE_UMTS, "3G"),
    G3_EVDO0(TelephonyManager.NETWORK_TYPE_EVDO_0, "3G"),
    G3_EVDOA(TelephonyManager.NETWORK_TYPE_EVDO_A, "3G"),
    G3_HSDPA(TelephonyManager.NETWORK_TYPE_HSDPA, "3G"),
    G3_HSUPA(TelephonyManager.NETWORK_TYPE_HSUPA, "3G"),
    G3_HSPA(TelephonyManager.NETWORK_TYPE_HSPA, "3G"),
    G3_EVDOB(TelephonyManager.NETWORK_TYPE_EVDO_B, "3G"),
    G3_EHRPD(TelephonyManager.NETWORK_TYPE_EHRPD, "3G"),
    G3_HSPAP(TelephonyManager.NETWORK_TYPE_HSPAP, "3G"),
    G4_LTE(TelephonyManager.NETWORK_TYPE_LTE, "4G"),
    NONE(TelephonyManager.NETWORK_TYPE_UNKNOWN, "DESCONHECIDO");
    public int id;
    public String conexao;

    EnumConexaoMobile(final int id, final String conexao) {
        this.id = id;
        this.conexao = conexao;
    }

    /**
     * Returns the id unchanged when it is one of the listed constants, and NETWORK_TYPE_UNKNOWN
     * otherwise; the label is never returned. For example, NETWORK_TYPE_LTE comes back as itself,
     * while NETWORK_TYPE_NR, which is not listed, becomes unknown.
     */
    static public int getConexaoMobile(final int id) {
        for (final EnumConexaoMobile conexao : EnumConexaoMobile.values()) {
            if (conexao.id == id) return conexao.id;
        }
        return NONE.id;
    }
}
