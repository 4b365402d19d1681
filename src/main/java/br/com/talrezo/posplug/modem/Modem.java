package br.com.talrezo.posplug.modem;

import android.content.Context;

import br.com.talrezo.posplug.logs.Logs;

import app.comm.CommConnection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

/**
 * Static wrapper over one shared CommConnection. inicializaModuloModem must run before any other
 * call.
 */
public class Modem {

    public static CommConnection connection;

    public static void inicializaModuloModem(final Context context) {
        inicializaModuloModem(context, "");
    }

    public static void inicializaModuloModem(final Context context, final String certificateRoot) {
        connection = new CommConnection(context, certificateRoot);
    }

    /**
     * @param iType Tipo de conexão.
     * @param iRetries Número de tentativas.
     */
    public static int POS_iModemConnect(final int iType, final int iRetries) {
        return connection.connect(iType, iRetries);
    }

    /**
     * Encerra a conexão e limpa os parâmetros configurados.
     */
    public static int POS_iModemDisconnect() {
        // Resets the target address, host name, certificates and retries to their defaults, so the
        // next connection needs POS_iModemSet again.
        final int resultado = connection.disconnect();
        connection.hostName = null;
        connection.verifyHostname = true;
        connection.socketAddress = null;
        connection.certificatePath = null;
        connection.certificatePassword = null;
        connection.certificates = null;
        connection.maxRetries = 1;
        return resultado;
    }

    // Verificação do socket usada na recepção e na transmissão.
    private static int verifySocketState() {
        final Socket socket = connection.socket;
        if (socket == null) return -10;
        if (socket.isConnected()) return 0;
        if (connection.status == 8) {
            connection.status = 0;
            return -213;
        }
        return -10;
    }

    /**
     * @param iTimeout Tempo limite para recepção, repassado ao socket; 0 é tratado como 1.
     * @param iLen Número máximo de bytes a serem recebidos.
     * @param sBuffer Buffer que irá guardar os dados recebidos.
     *
     * @return Número de bytes recebidos, caso ocorra algum erro, poderá ser retornado:
     * -10 modem não conectado;
     * -209 tempo limite esgotado;
     * -213 falha na recepção ou conexão derrubada.
     */
    public static int POS_iModemRxBlk(final int iTimeout,
                                      final int iLen,
                                      final byte[] sBuffer) {
        final int verifySocketState = verifySocketState();
        Integer erro;
        if (verifySocketState != 0) {
            erro = verifySocketState;
            Logs.POS_Log("[Comm] POS_iModemRxBlk - ERRO: " + erro);
        } else {
            erro = null;
        }
        if (erro != null) return erro;

        // Stays -213 on end of stream, on other IO errors, and when the timeout could not be set.
        int bytesRecebidos = -213;

        int timeout = iTimeout;
        // setSoTimeout(0) would block forever, so 0 becomes 1 ms.
        if (timeout == 0) timeout = 1; // 0 = infinito
        boolean errorSettingTimeout = false;
        try {
            connection.socket.setSoTimeout(timeout);
        } catch (final SocketException e) {
            errorSettingTimeout = true;
            Logs.POS_Log("[Comm] Erro ao setar timeout: " + e.getMessage());
        }

        if (!errorSettingTimeout) {
            final CommConnection.ReceiveBuffer receiveBuffer = connection.receiveBuffer;
            // Bytes left from an earlier read are served first; the socket is read only when the
            // buffer is empty. A read takes at most 4096 bytes into receiveBuffer.data.
            if (receiveBuffer.position >= receiveBuffer.length) {
                final byte[] tmpBuffer = receiveBuffer.data;
                try {
                    if (connection.inputStream == null) {
                        final InputStream inputStream = connection.socket.getInputStream();
                        connection.inputStream = new DataInputStream(inputStream);
                    }

                    final int lidos = connection.inputStream.read(tmpBuffer, 0, 4096);

                    if (lidos == -1) { // fim do stream (conexao caiu)
                        Logs.POS_Log("[Comm] POS_iModemRxBlk - Conexao derrubada!");
                    } else {
                        bytesRecebidos = lidos;
                    }
                } catch (final SocketTimeoutException e) {
                    Logs.POS_Log("[Comm] POS_iModemRxBlk - TIMEOUT!");
                    bytesRecebidos = -209;
                } catch (final IOException e) {
                    Logs.POS_Log("[Comm] POS_iModemRxBlk - ERRO: " + e.getMessage());
                }

                // atualizar buffer
                if (bytesRecebidos > 0) { // houve alguma resposta
                    receiveBuffer.position = 0; // inicio do buffer
                    receiveBuffer.length = bytesRecebidos; // fim do buffer
                }
            } else {
                bytesRecebidos = 0; // copiar conteudo do buffer
            }

            // Example: 100 bytes buffered and iLen 30 give 30, 30, 30 and then 10 over four calls
            // without touching the socket. sBuffer must hold at least that many bytes.
            if (bytesRecebidos >= 0) {
                final int needCopy = iLen;
                final int available = receiveBuffer.length - receiveBuffer.position;
                bytesRecebidos = Math.min(needCopy, available);

                System.arraycopy(receiveBuffer.data, receiveBuffer.position, sBuffer, 0, bytesRecebidos);
                receiveBuffer.position += bytesRecebidos;
            }
        }

        return bytesRecebidos;
    }

    /**
     * @param iParam Índice do parâmetro a ser configurado:
     * 9 Máximo número de tentativas;
     * 12 Endereço destino(IP:porta). Exemplo “192.168.0.1:72” (para usar não coloque ‘”’);
     * 13 Certificado;
     * 15 Nome do host;
     * 16 Porta do servidor;
     * 20 Tempo Keep Alive (apenas validado);
     * 21 Checa o nome do host (0:Desabilitado);
     * 24 Caminho do certificado;
     * 25 Senha do certificado;
     * @param sInput String contendo os valores a serem configurados de acordo com o índice do
     *  parâmetro a ser configurado.
     *
     * @return
     * 0 Parâmetro configurado com sucesso.
     * -7 Erro ao criar o endereço TCP/IP.
     * -8 Valor inválido.
     * -9 Índice inválido.
     */
    public static int POS_iModemSet(final int iParam, final String sInput) {
        // Any unlisted index returns -9 and leaves the connection unchanged.
        switch (iParam) {
            case 9: {
                Integer valor = null;
                try {
                    valor = Integer.parseInt(sInput);
                } catch (final NumberFormatException ignore) {
                }
                // Non-numeric text or values below 1 are rejected with -8.
                if (valor == null || valor < 1) return -8;
                connection.maxRetries = valor;
                break;
            }
            case 12: {
                if (CommConnection.logIfTrue(sInput == null, "ENDERECO VAZIO!!!")
                        || CommConnection.logIfTrue(sInput != null && !sInput.matches("(\\d{1,3}\\.){3}\\d{1,3}:\\d{1,5}"),
                                "ENDERECO INVALIDO: " + sInput)) {
                    return -8;
                }
                final String[] partes = sInput.split(":");
                final String host = partes[0];
                final int porta = Integer.parseInt(partes[1]);
                try {
                    // getByName may run a blocking DNS lookup for a host name. A port outside
                    // 0–65535 makes InetSocketAddress throw, which also ends in -7.
                    final InetAddress endereco = InetAddress.getByName(host);
                    connection.socketAddress = new InetSocketAddress(endereco, porta);
                } catch (final Exception e) {
                    Logs.POS_Log("[Comm] Erro ao criar o endereco TCP/IP: " + e.getMessage());
                    return -7;
                }
                break;
            }
            // Certificates accumulate across calls until POS_iModemDisconnect clears them.
            case 13: {
                if (connection.certificates == null) {
                    connection.certificates = new ArrayList<>();
                }
                // A value containing the literal "*.crt" is a wildcard. A value with "internal/"
                // gives -9, and one without "certif/" gives -8. Otherwise every asset under certif
                // is added, and an empty folder gives -8.
                if (sInput.contains("*.crt")) {
                    if (sInput.contains("internal/")) return -9;
                    if (!sInput.contains("certif/")) return -8;
                    int resultado = -8;
                    try {
                        final String[] nomes = connection.context.getAssets().list("certif");
                        if (nomes != null && nomes.length > 0) {
                            for (final String nome : nomes) {
                                connection.certificates.add("certif/" + nome);
                            }
                            resultado = 0;
                        } else {
                            Logs.POS_Log("[Comm] Certificado nao encontrado!");
                        }
                    } catch (final IOException e) {
                        Logs.POS_Log("[Comm] Erro acessando lista de certificados: " + e.getMessage());
                    }
                    return resultado;
                }
                connection.certificates.add(sInput);
                break;
            }
            case 15:
                connection.hostName = sInput;
                break;
            case 16: {
                Integer valor = null;
                try {
                    valor = Integer.parseInt(sInput);
                } catch (final NumberFormatException ignore) {
                }
                // Ports must lie in 1–65535.
                if (valor == null || valor < 1 || valor > 65535L) return -8;
                connection.port = valor;
                break;
            }
            case 20: {
                Integer valor = null;
                try {
                    valor = Integer.parseInt(sInput);
                } catch (final NumberFormatException ignore) {
                }
                // valor apenas validado, nao armazenado
                if (valor == null || valor < 1) return -8;
                break;
            }
            case 21: {
                Integer valor = null;
                try {
                    valor = Integer.parseInt(sInput);
                } catch (final NumberFormatException ignore) {
                }
                if (valor == null) return -8;
                // Any nonzero value enables host name checking.
                connection.verifyHostname = valor != 0;
                break;
            }
            case 24:
                connection.certificatePath = sInput;
                break;
            case 25:
                connection.certificatePassword = sInput;
                break;
            default:
                return -9;
        }
        return 0;
    }

    /**
     * @param impl Recebe o status: impl[0] status atual, impl[1] contador de tentativas,
     *  impl[2] status anterior. -16 em impl[0] indica falha na negociação.
     *
     * @return Sempre 0.
     */
    public static int POS_iModemStatusEx(final int[] impl) {
        // Connection types 5, 7 and 9 use a handshake. A handshake failure is reported once as -16
        // and then cleared.
        final int connectionType = connection.connectionType;
        final boolean usesHandshake = connectionType == 5 || connectionType == 7 || connectionType == 9;
        if (usesHandshake && connection.handshakeFailed) {
            connection.handshakeFailed = false;
            impl[0] = -16;
            impl[1] = 0;
            impl[2] = 0;
            return 0;
        }

        // For the other types, a missing socket reports all three slots as 0. impl must have at
        // least three elements.
        if (!usesHandshake && connection.socket == null) {
            impl[0] = 0;
            impl[1] = 0;
            impl[2] = 0;
            Logs.POS_Log("[Comm] Socket Null!");
            return 0;
        }

        impl[1] = connection.retryCount;
        impl[2] = connection.previousStatus;

        // Status 7 is reported without being cleared. Status 8 stays while the socket is
        // connected; otherwise it is reported once as -13 with impl[2] = 8. Any other status is
        // reported once, and then status, previous status and retry count all return to 0.
        if (connection.status == 7) {
            impl[0] = connection.status;
        } else if (connection.status == 8) {
            if (connection.socket.isConnected()) {
                impl[0] = 8;
            } else {
                impl[0] = -13;
                connection.status = 0; // apos ler uma vez, limpa para 0
                impl[2] = 8;
            }
        } else {
            impl[0] = connection.status;
            connection.status = 0; // apos ler uma vez, limpa para 0
            connection.previousStatus = 0;
            connection.retryCount = 0;
        }
        return 0;
    }

    /**
     * @param sBuffer Buffer contendo os dados que serão enviados.
     * @param iLen Tamanho em bytes dos dados a serem transmitidos.
     *
     * @return 0 em caso de sucesso, caso ocorra algum erro, poderá ser retornado:
     * -10 Modem não conectado;
     * -213 Falha na transmissão dos dados.
     */
    public static int POS_iModemTxBlk(final byte[] sBuffer, final int iLen) {
        // Returns 0 on success rather than a byte count. All iLen bytes are written and flushed in
        // one call.
        final int verifySocketState = verifySocketState();
        Integer erro;
        if (verifySocketState != 0) {
            erro = verifySocketState;
            Logs.POS_Log("[Comm] POS_iModemTxBlk - ERRO - verifySocketState: " + erro);
        } else {
            erro = null;
        }
        if (erro != null) return erro;

        int bytesTransmitidos = -213;

        try {
            // The stream wrapper is created once and reused on later sends.
            if (connection.outputStream == null) {
                final OutputStream output = connection.socket.getOutputStream();
                connection.outputStream = new DataOutputStream(output);
            }
            connection.outputStream.write(sBuffer, 0, iLen);
            connection.outputStream.flush();

            bytesTransmitidos = 0;
        } catch (final IOException e) {
            Logs.POS_Log("[Comm] POS_iModemTxBlk - ERRO: " + e.getMessage());
        }

        return bytesTransmitidos;
    }
}
