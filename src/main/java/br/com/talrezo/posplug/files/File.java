package br.com.talrezo.posplug.files;

import android.content.Context;

import app.filestore.AppFileStore;

/**
 * Static facade over one shared AppFileStore. Every HW_ method delegates to storage, so
 * iniciaArquivos must run first or the calls throw NullPointerException. Return codes come back
 * from the store unchanged.
 */
public class File {

    public static AppFileStore storage;

    public static void iniciaArquivos(final Context context) {
        iniciaArquivos(context, false);
    }

    /**
     * incentivizedDelay is accepted but not passed on; only the context and the certificate root
     * reach the store.
     */
    public static void iniciaArquivos(final Context context, final boolean incentivizedDelay) {
        iniciaArquivos(context, incentivizedDelay, "");
    }

    /**
     * Each call replaces storage with a new store, so the previous instance is no longer used by
     * these methods.
     */
    public static void iniciaArquivos(final Context context, final boolean incentivizedDelay, final String certificateRoot) {
        storage = new AppFileStore(context, certificateRoot);
    }

    /**
     * Apaga um arquivo do sistema de arquivos.
     *
     * @param name Caminho/Nome do arquivo.
     */
    public static int HW_iFileDel(final String name) {
        return storage.deleteFile(name);
    }

    /**
     * Apaga todos os arquivos presentes em um determinado diretório.
     *
     * @param name Nome do diretório.
     */
    public static int HW_ClearDirFiles(final String name) {
        return storage.deleteMatching(name);
    }

    /**
     * Retorna o tamanho em bytes dos dados de um arquivo.
     *
     * @param name Nome do arquivo.
     */
    public static long HW_iFileSize(final String name) {
        return storage.getFileSize(name);
    }

    /**
     * Lê um bloco de dados de um arquivo.
     *
     * @param name Nome do arquivo.
     * @param offset Deslocamento em bytes dentro do arquivo.
     * @param length Tamanho do bloco a ser lido.
     * @param buffer Buffer que irá receber os dados.
     */
    public static int HW_iFileReadEx(final String name, final long offset, final int length, final byte[] buffer) {
        return storage.readFile(name, offset, length, buffer);
    }

    /**
     * Lê um bloco de dados de um arquivo contido nos assets.
     *
     * @param name Nome do arquivo.
     * @param offset Deslocamento.
     * @param length Tamanho.
     * @param buffer Buffer com o conteúdo do arquivo.
     */
    public static int HW_iFileReadFromAssets(final String name, final long offset, final int length, final byte[] buffer) {
        return storage.readFromAssets(name, offset, length, buffer);
    }

    /**
     * Retorna o tamanho em bytes dos dados de um arquivo contidos nos assets.
     *
     * @param name Nome do arquivo.
     */
    public static int HW_iFileSizeFromAssets(final String name) {
        return storage.getAssetSize(name);
    }

    /**
     * Escreve um bloco de dados em um arquivo.
     *
     * @param name Nome do arquivo.
     * @param offset Deslocamento em bytes dentro do arquivo.
     * @param length Tamanho do bloco a ser escrito.
     * @param buffer Buffer com os dados a serem escritos.
     */
    public static int HW_iFileWriteEx(final String name, final long offset, final int length, final byte[] buffer) {
        return storage.writeFile(name, offset, length, buffer);
    }
}
