package br.com.talrezo.bibliotecapinpad.definicoes;

/**
 * Stand-in for the pinpad library's contactless LED state; the app only passes it on.
 */
public class LedsContactless {
}
