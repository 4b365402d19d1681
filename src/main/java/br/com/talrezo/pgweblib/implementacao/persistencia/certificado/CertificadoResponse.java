/*
 * Result pair from fetching the certificate list: its text, or null together with a nonzero error
 * code.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.certificado;

public class CertificadoResponse {

    public String certificados;
    public int erro;

    public CertificadoResponse(String certificados, int erro) {
        this.certificados = certificados;
        this.erro = erro;
    }

}
