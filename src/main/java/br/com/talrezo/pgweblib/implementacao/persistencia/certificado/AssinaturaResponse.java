/*
 * Result pair from fetching the signature file: the raw bytes, or null together with a nonzero
 * error code.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.certificado;

public class AssinaturaResponse {

    public byte[] assinatura;
    public int erro;

    public AssinaturaResponse(byte[] assinatura, int erro) {
        this.assinatura = assinatura;
        this.erro = erro;
    }
}
