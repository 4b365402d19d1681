/*
 * Holds the update, notification and query server addresses as strings.
 */
package br.com.talrezo.pgweblib.entidades;

public final class UpdateServerInfo {

	public String updateIPPorta;
	public String notificationIPPorta;
	public String queryIPPorta;
}
