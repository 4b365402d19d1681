/*
 * Entry point for the certificate list and its signature. Each download goes through a new
 * CertificadoImpl built for the given base URL. verifyKey checks the files already stored under
 * the directory name passed to the constructor, using the one ValidacaoCertificadoImpl kept for
 * the object's lifetime.
 */
package br.com.talrezo.pgweblib.implementacao.persistencia.certificado;

import android.content.Context;

public class Certificado {

    private Context context;
    private ValidacaoCertificadoImpl validacaoCertificado;
    private String TAG = Certificado.class.getSimpleName();

    public Certificado(Context context, String nomeArquivo) {
        this.context = context;
        this.validacaoCertificado = new ValidacaoCertificadoImpl(context, nomeArquivo);
    }

    public AssinaturaResponse obtemAssinatura(String endpoint) {
        CertificadoImpl certificado = new CertificadoImpl(context, endpoint);
        return certificado.obtemAssinatura();
    }

    public CertificadoResponse obtemCertificados(String endpoint) {
        CertificadoImpl certificado = new CertificadoImpl(context, endpoint);
        return certificado.obtemCertificados();
    }

    public int verifyKey() {
       return validacaoCertificado.verificaChaveECDSA();
    }


}
