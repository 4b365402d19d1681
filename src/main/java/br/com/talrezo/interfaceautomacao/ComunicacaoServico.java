/*
 * Relays payment requests from the calling app to an external activity and returns the results
 * through a ResultReceiver. onStartCommand reads the extras bundle and stores its "Receiver". It
 * then either launches the transaction activity with a URI built from the request, or sends a
 * confirmation or pending-transaction broadcast. The launched side replies over the Messenger
 * returned by onBind. IncomingHandler maps each reply code to retornoCliente, which parses the
 * output strings with OutputParser into a SaidaTransacao and sends it to the stored receiver. The
 * static fTransInic flag makes onStartCommand ignore new intents from a transaction launch until a
 * reply message arrives or setfTransInic clears it.
 */
package br.com.talrezo.interfaceautomacao;

import android.app.Activity;
import android.app.IntentService;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.ResultReceiver;
import android.util.Log;

import br.com.talrezo.interfaceautomacao.parser.OutputParser;

import java.lang.ref.SoftReference;

public class ComunicacaoServico extends IntentService implements GlobalDefs {

	/**
	 * Values of Message.what that the bound side sends back: transaction result, confirmation
	 * result and pending-transaction result.
	 */
	private static final int RETORNO_CLIENTE_TRANSACAO = 1000;
	private static final int RETORNO_CLIENTE_CONFIRMACAO = 2000;
	private static final int RETORNO_CLIENTE_PENDENCIA = 4000;
	private static final String TAG = "ComunicacaoServico";
	/**
	 * Result code sent to the receiver for a successful reply, and also for a confirmation or
	 * pending reply.
	 */
	private static final int TESTE_CLIENTE = 0;
	/**
	 * Static, so it is shared by every instance of the service; while true, onStartCommand drops
	 * incoming intents.
	 */
	private static boolean fTransInic;
	/**
	 * Taken from the most recent start intent; every retornoCliente call sends to this receiver,
	 * so onStartCommand must run before any reply.
	 */
	private ResultReceiver resultReceiver;

	/**
	 * Result waiting to be sent; startTransacao may fill it before calling retornoCliente, which
	 * clears it after each send.
	 */
	private SaidaTransacao saidaTransacao;

	/**
	 * Runs behind mMessenger and reaches the service through a SoftReference rather than a strong
	 * reference.
	 */
	class IncomingHandler extends Handler {
		private final SoftReference<ComunicacaoServico> softComunicacaoServico;

		public IncomingHandler(ComunicacaoServico comunicacaoServico) {
			softComunicacaoServico = new SoftReference<ComunicacaoServico>(comunicacaoServico);
		}

		@Override
		public void handleMessage(Message msg) {
			Log.d(TAG, "handleMessage msg.what = " + msg.what);
			Log.d(TAG, "handleMessage msg.arg1 = " + msg.arg1);
			// Any incoming message, even one with an unknown code, ends the in-progress state.
			fTransInic = false;
			ComunicacaoServico comunicacaoServico = softComunicacaoServico.get();
			switch (msg.what) {
			case RETORNO_CLIENTE_TRANSACAO:
				if (msg.arg1 == Activity.RESULT_OK){
					// Sets the class loader so the bundle can resolve SaidaTransacao classes when
					// it is read.
					msg.getData().setClassLoader(SaidaTransacao.class.getClassLoader());
					comunicacaoServico.retornoCliente(TESTE_CLIENTE,
							msg.getData().getString("SaidaTransacao"),
							msg.getData().getString("TransacaoPendenteDados"));
				}
				else if(Activity.RESULT_CANCELED==msg.arg1){
					// A cancelled transaction is reported as -1 with no output, which gives an
					// empty bundle unless a result is already stored.
					comunicacaoServico.retornoCliente(-1, null, null);
				}
				break;
			case RETORNO_CLIENTE_CONFIRMACAO:
			// Confirmation and pending replies share this branch and are forwarded only on
			// RESULT_OK; other outcomes send nothing to the receiver.
			case RETORNO_CLIENTE_PENDENCIA:
				if (msg.arg1 == Activity.RESULT_OK)
					comunicacaoServico.retornoCliente(TESTE_CLIENTE, null, null);
				break;
			default:
				break;
			}
		}
	}

	final Messenger mMessenger = new Messenger(new IncomingHandler(this));

	public ComunicacaoServico() {
		super("ComunicacaoServico");
	}

	/**
	 * When saida is non-null, it is parsed into a fresh SaidaTransacao; any exception leaves the
	 * result null so the bundle is empty. When saida is null, an already stored result is used
	 * instead. For example, startTransacao stores a result and calls retornoCliente(0, null,
	 * null), and that result is sent.
	 */
	public void retornoCliente(int resultCode, String saida, String transacaoPendenteDados) {
		Log.d(TAG, "saida = " + saida);
		Log.d(TAG, "codigoRetorno = " + resultCode);
		if (saida != null) {
			try {
				saidaTransacao = new OutputParser(saida, getBaseContext()).getObject(SaidaTransacao.class);
				// Pending data is parsed only after the main output has parsed without error, and
				// is attached to it.
				if (transacaoPendenteDados != null) {
					saidaTransacao.informaDadosTransacaoPendente(new OutputParser(transacaoPendenteDados, getBaseContext())
							.getObject(TransacaoPendenteDados.class));
				}
			} catch (Exception e) {
				saidaTransacao = null;
				e.printStackTrace();
			}
		}

		Bundle bundle = new Bundle();
		if (saidaTransacao == null) {
			Log.d(TAG, "saidaTransacao is null");
			fTransInic = false;
		} else {
			Log.d(TAG, "saidaTransacao is not null");
			bundle.putSerializable("SaidaTransacao", saidaTransacao);
		}
		// The receiver always gets the result code; the bundle holds "SaidaTransacao" only when a
		// result exists.
		this.resultReceiver.send(resultCode, bundle);
		// Clearing the result here keeps the next reply from sending it again.
		saidaTransacao = null;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		Log.d(TAG, "binding");
		return mMessenger.getBinder();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Empty implementation
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Intents that arrive while a transaction launch is outstanding are ignored, apart from
		// the START_NOT_STICKY return.
		if (!fTransInic) {
			Bundle bundle = intent.getExtras();
			Log.d(TAG, "onStartCommand");
			if (bundle != null) {
				// The receiver is replaced before the branch is chosen, even when no known key is
				// present.
				resultReceiver = (ResultReceiver) bundle.get("Receiver");

				// Keys are checked in this order: request, then pending data, then confirmation. A
				// bundle with several of them acts only on the first one found.
				if (bundle.containsKey(ENTRADA_EXTRA)) {
					startTransacao(bundle.getString(ENTRADA_EXTRA), bundle.getString(DADOS_EXTRA), bundle.getString(PERSONALIZACAO));
					// The flag is set after the launch call returns, including when that call has
					// already replied with the not-installed result.
					fTransInic = true;
				} else if (bundle.containsKey(PENDENCIA_EXTRA)) {
					Intent confirmationIntent = startConfirmacao(bundle.getString(PENDENCIA_EXTRA));
					// The pending broadcast also carries the bundle's "Confirmacao" string
					// alongside the pending URI.
					confirmationIntent.putExtra("Confirmacao", bundle.getString("Confirmacao"));
					sendBroadcast(confirmationIntent);
				} else if (bundle.containsKey(CONFIRMACAO_EXTRA)) {
					sendBroadcast(startConfirmacao(bundle.getString(CONFIRMACAO_EXTRA)));
				}
			}
		}
		return START_NOT_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Returning true asks the system to call onRebind when a client binds again later.
		return true;
	}

	public static void setfTransInic(boolean ftransinic) {
		fTransInic = ftransinic;
	}

	/**
	 * Builds the broadcast intent, putting the given string back as "uri" after a round trip
	 * through Uri.parse.
	 */
	private Intent startConfirmacao(final String confirmacao) {
		Uri uri = Uri.parse(confirmacao);
		Intent i = new Intent();
		i.setAction("br.com.talrezo.confirmation.TRANSACTION");
		i.putExtra("uri", uri.toString());
		// Entrega o broadcast tambem a pacotes parados
		i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		return i;
	}

	/**
	 * Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK also
	 * clears any existing task for it. The intent carries the automation data, the personalization
	 * string, this app's package name and integracaoDireta=false.
	 */
	private void startTransacao(final String transacao, final String dados, final String personalizacao) {
		Uri uri = Uri.parse(transacao);
		Intent i = new Intent("br.com.talrezo.payment.TRANSACTION", uri);
		i.putExtra("DadosAutomacao", dados);
		i.putExtra("Personalizacao", personalizacao);
		i.putExtra("package", getPackageName());
		i.putExtra("integracaoDireta", false);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		try {
			Log.d(TAG, "Chamando Cliente.");
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			saidaTransacao = new SaidaTransacao();
			saidaTransacao.informaResultadoTransacao(CLIENTE_NAO_INSTALADO);
			retornoCliente(0, null, null);
			Log.d(TAG, "Erro na chamada do Cliente.");
		}
	}

}
