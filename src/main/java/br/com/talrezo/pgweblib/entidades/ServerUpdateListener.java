package br.com.talrezo.pgweblib.entidades;

/**
 * The returned UpdateServerInfo carries three plain string fields that stay null until set.
 */
public interface ServerUpdateListener {

	/**
	 * @return Endereços do servidor de atualização, notificação e consultas - {@link UpdateServerInfo}
	 */
	UpdateServerInfo getUpdateServerInfo();

}
