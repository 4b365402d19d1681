/*
 * Numbers the kinds of telemetry data with fixed codes from one to six, read through
 * getValorDados; there is no lookup from a code back to its constant.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.telemetria;

public enum DadosTelemetriaEnum {

    ENDED_SELL(1),
    MENU_LATERAL(2),
    FIRST_OPEN(3),
    SCREEN_VIEW(4),
    GET_APP_EXCEPTION(5),
    SET_APP_EXCEPTION(6);

    private final int valorDados;

    DadosTelemetriaEnum(int valorDados) {
        this.valorDados = valorDados;
    }

    public int getValorDados() {
        return valorDados;
    }
}
