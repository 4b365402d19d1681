package br.com.talrezo.bibliotecapinpad;

import br.com.talrezo.bibliotecapinpad.definicoes.TipoNotificacao;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the pinpad library's direct access to the embedded pinpad, a device that can't be
 * had. It answers each command from the bytes it is sent, as text "CMD" + status (3 digits) +
 * data length (3 digits) + data, status 000 for success and 010 for a command or argument it
 * doesn't take:
 * <ul>
 * <li>0x18 (CAN) aborts and is answered with 0x04 (EOT);</li>
 * <li>OPN opens, CLO closes and shows its 32-character message;</li>
 * <li>CKE + length + four flags (keys, ICC 1 insert / 2 remove, magnetic stripe, contactless)
 * reports the first card event asked for as the card that is presented at once: "21" ICC
 * inserted, "20" removed, "31" contactless, "1" and the three tracks (2 + 76, 2 + 37 and 3 + 104
 * characters) for a swipe.</li>
 * </ul>
 * A command framed as SYN text ETB CRC gets ACK and a framed answer (CRC-16 of text and ETB,
 * polynomial 0x1021, a CRC byte equal to DC3, SYN or ETB sent as DC3 and its last digit), a bare
 * one a bare answer.
 */
public class AcessoDiretoPinpad {

    private static final byte ACK = 0x06, DC3 = 0x13, SYN = 0x16, ETB = 0x17, CAN = 0x18, EOT = 0x04;
    private static final String TRACK2 = "4111111111111111=30121010000000000000";

    public InterfaceUsuarioPinpad interfaceUsuario;
    private byte[] resposta;

    public synchronized int enviaComando(byte[] dados, int tamanho) {
        if (tamanho <= 0 || dados == null || tamanho > dados.length) return -1;
        if (dados[0] == CAN) {
            resposta = new byte[]{EOT};
            return 0;
        }
        boolean enquadrado = dados[0] == SYN;
        int fim = tamanho;
        for (int i = 0; i < tamanho; i++) {
            if (dados[i] == ETB) {
                fim = i;
                break;
            }
        }
        String comando = new String(dados, enquadrado ? 1 : 0, fim - (enquadrado ? 1 : 0), StandardCharsets.US_ASCII);
        String texto = responde(comando);
        resposta = enquadrado ? enquadra(texto) : texto.getBytes(StandardCharsets.US_ASCII);
        return 0;
    }

    /**
     * Hands over the whole pending answer; 0 when there is none.
     */
    public synchronized int recebeResposta(byte[] buffer, long timeout) {
        if (resposta == null) return 0;
        int tamanho = Math.min(resposta.length, buffer.length);
        System.arraycopy(resposta, 0, buffer, 0, tamanho);
        resposta = null;
        return tamanho;
    }

    private String responde(String comando) {
        String nome = comando.length() < 3 ? comando : comando.substring(0, 3);
        switch (nome) {
            case "OPN":
                return "OPN000";
            case "CLO":
                if (interfaceUsuario != null && comando.length() > 6) {
                    interfaceUsuario.mensagemNotificacao(comando.substring(6).trim(), TipoNotificacao.DSP_LIVRE);
                }
                return "CLO000";
            case "CKE":
                String evento = comando.length() < 10 ? "" : eventoCartao(comando.substring(6, 10));
                if (evento.isEmpty()) return "CKE010";
                return "CKE000" + String.format("%03d", evento.length()) + evento;
            default:
                return nome + "010";
        }
    }

    private static String eventoCartao(String flags) {
        if (flags.charAt(1) == '1') return "21";
        if (flags.charAt(1) == '2') return "20";
        if (flags.charAt(2) == '1') {
            return "1" + trilha("", 2, 76) + trilha(TRACK2, 2, 37) + trilha("", 3, 104);
        }
        if (flags.charAt(3) == '1') return "31";
        return "";
    }

    private static String trilha(String dados, int digitosTamanho, int largura) {
        StringBuilder sb = new StringBuilder(String.format("%0" + digitosTamanho + "d", dados.length())).append(dados);
        while (sb.length() < digitosTamanho + largura) sb.append(' ');
        return sb.toString();
    }

    private static byte[] enquadra(String texto) {
        ByteArrayOutputStream quadro = new ByteArrayOutputStream();
        quadro.write(ACK);
        quadro.write(SYN);
        byte[] corpo = (texto + (char) ETB).getBytes(StandardCharsets.US_ASCII);
        quadro.write(corpo, 0, corpo.length);
        int crc = 0;
        for (byte b : corpo) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        for (int b : new int[]{(crc >> 8) & 0xFF, crc & 0xFF}) {
            if (b == DC3 || b == SYN || b == ETB) {
                quadro.write(DC3);
                quadro.write('0' + (b & 0x0F));
            } else {
                quadro.write(b);
            }
        }
        return quadro.toByteArray();
    }
}
