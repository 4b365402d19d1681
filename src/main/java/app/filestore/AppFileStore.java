/*
 * Reads, writes, sizes and deletes files in app-private storage, either directly in the files
 * directory or in the subDirectory folder inside it, and reads assets through a copy kept in the
 * cache directory. resolveFile is the shared path step for sizing, reading and writing, and it
 * creates the subfolder when needed. Failures come back as negative return codes with a log line
 * rather than as exceptions. writeFile builds the whole new file in a temp file and renames it
 * over the target.
 */
package app.filestore;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class AppFileStore {

    public final Context context;
    public final String subDirectory;

    public AppFileStore(Context context, String subDirectory) {
        this.context = context;
        this.subDirectory = subDirectory;
    }

    /**
     * Returns 0 whenever no exception is thrown, so a missing file or a failed delete is only
     * logged. With no subDirectory, the boolean from Context.deleteFile is ignored.
     */
    public int deleteFile(String nomeArquivo) {
        try {
            if (subDirectory == null || subDirectory.isEmpty()) {
                context.deleteFile(nomeArquivo);
            } else {
                File directory = new File(context.getFilesDir(), subDirectory);
                File fdelFile = new File(directory, nomeArquivo);
                if (fdelFile.exists()) {
                    if (fdelFile.delete()) {
                        Log.d("Files", "fileDel: arquivo " + nomeArquivo + " deletado");
                    } else {
                        Log.d("Files", "fileDel erro: -212 ao deletar arquivo: " + nomeArquivo);
                    }
                } else {
                    Log.d("Files", "fileDel erro: -212 arquivo: " + nomeArquivo + "não encontrado");
                }
            }
            return 0;
        } catch (Exception e) {
            Log.d("Files", "fileDel erro: -212");
            return -212;
        }
    }

    /**
     * Copies the asset into the cache directory under its last path segment, then reads up to len
     * bytes at offset from that copy. Returns the byte count, -1 at end of file, -212 if the copy
     * failed, or -205 on a read error.
     */
    public int readFromAssets(String assetPath, long offset, int len, byte[] buffer) {
        File cacheDir = context.getCacheDir();
        // For "data/keys.bin" this yields "keys.bin", so assets with the same name in different
        // folders share one cache file.
        String fileName = assetPath.substring(assetPath.lastIndexOf('/') + 1);
        File cache = new File(cacheDir, fileName);

        boolean needCopy = true;
        if (cache.exists() && !cache.isDirectory()) {
            // The copy is skipped only when the MD5 of files/<assetPath> equals the cached file's
            // MD5. md5Of returns null for an unreadable file, and Objects.equals treats two nulls
            // as equal.
            String apkHash = Md5Hasher.md5Of(context.getFilesDir().getPath() + "/" + assetPath);
            String cacheHash = Md5Hasher.md5Of(context.getCacheDir().getPath() + "/" + fileName);
            if (Objects.equals(apkHash, cacheHash)) {
                Log.d("Files", "File Exists -> " + fileName);
                needCopy = false;
            }
        }

        if (needCopy) {
            Log.d("Files", "Copy File to Cache-> " + fileName);
            try (InputStream inputStream = context.getAssets().open(assetPath);
                 OutputStream output = new FileOutputStream(cache)) {
                byte[] fileData = new byte[4096];
                int read;
                while ((read = inputStream.read(fileData)) != -1) {
                    output.write(fileData, 0, read);
                }
            } catch (IOException e) {
                Log.d("Files", "Error on file copy -> " + e.getMessage());
                // Setting cache to null turns a failed copy into the -212 return below; a partly
                // written cache file stays on disk.
                cache = null;
            }
        }
        if (cache == null) {
            Log.d("Files", "fileReadFromAssets erro: -212");
            return -212;
        }
        try (RandomAccessFile raf = new RandomAccessFile(cache, "r")) {
            raf.seek(offset);
            return raf.read(buffer, 0, len);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("Files", "fileReadFromAssets erro: -212");
            return -205;
        }
    }

    /**
     * File.length gives 0 for a missing file, so a missing file and an empty file return the same
     * value; -212 comes only from an exception.
     */
    public long getFileSize(String arquivo) {
        try {
            File streamArq = resolveFile(arquivo);
            long size = streamArq.getAbsoluteFile().length();
            Log.d("Files", "fileSize OK file= " + arquivo
                    + " path= " + streamArq.getAbsolutePath()
                    + " size= " + size);
            return size;
        } catch (Throwable e) {
            Log.e("Files", "fileSize EXCEPTION file= " + arquivo + " rc= -212", e);
            return -212;
        }
    }

    public int getAssetSize(String assetPath) {
        try (InputStream inputStream = context.getAssets().open(assetPath)) {
            return inputStream.available();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("Files", "fileSizeFromAssets erro: -212");
            return -212;
        }
    }

    /**
     * With a subDirectory set, this creates files/<subDirectory> if it is absent. writeFile
     * depends on this so that the temp file can be created beside the target.
     */
    public File resolveFile(String fileName) {
        if (subDirectory == null || subDirectory.isEmpty()) {
            File f = context.getFileStreamPath(fileName);
            Log.d("Files", "obtemStreamArquivo RESOLVED (files/) file= " + f.getAbsolutePath());
            return f;
        }

        File filesDir = context.getFilesDir();
        File bancoDir = new File(filesDir, subDirectory);

        if (!bancoDir.exists()) {
            boolean created = bancoDir.mkdirs();
            Log.d("Files", "obtemStreamArquivo mkdirs path= " + bancoDir.getAbsolutePath()
                    + " created= " + created);
        }

        File f = new File(bancoDir, fileName);
        Log.d("Files", "obtemStreamArquivo RESOLVED file= " + f.getAbsolutePath());
        return f;
    }

    /**
     * Writes len bytes of buffer at posicao, keeping the bytes before and after that range and
     * zero-filling any gap past the current end. Returns 0, -8 for bad arguments, -212 if the
     * rename fails, or -205 on an I/O error.
     */
    public int writeFile(String arquivo, long posicao, int len, byte[] buffer) {
        if (posicao < 0 || buffer == null || len < 0 || len > buffer.length) {
            Log.d("Files", "fileWriteEx erro: -8");
            return -8;
        }

        File fileStream = resolveFile(arquivo);
        File parentDir = fileStream.getParentFile();

        File tempFile = null;
        try {
            // The temp file is created in the target's own directory, so renameTo replaces the
            // target within one directory.
            tempFile = File.createTempFile("tmp_", null, parentDir);

            if (!fileStream.exists()) {
                // Novo arquivo: cria estrutura completa
                try (RandomAccessFile raf = new RandomAccessFile(tempFile, "rw")) {
                    // A new file starts with posicao zero bytes; posicao 3 and len 2 give a 5-byte
                    // file of three zeros followed by the data.
                    for (long i = 0; i < posicao; i++) {
                        raf.writeByte(0);
                    }
                    raf.write(buffer, 0, len);
                    raf.getFD().sync();
                }
            } else {
                // Modificar arquivo existente
                try (RandomAccessFile origFile = new RandomAccessFile(fileStream, "r");
                     RandomAccessFile tempRAF = new RandomAccessFile(tempFile, "rw")) {

                    long origSize = origFile.length();
                    byte[] dataBuffer = new byte[4096];

                    // Copiar dados existentes até a posição
                    long bytesCopied = 0;
                    // Stops at posicao or at the original end, whichever comes first, reading at
                    // most 4096 bytes per pass.
                    while (bytesCopied < posicao && origFile.getFilePointer() < origSize) {
                        int read = origFile.read(dataBuffer, 0,
                                (int) Math.min(dataBuffer.length, posicao - bytesCopied));
                        if (read <= 0) break;
                        tempRAF.write(dataBuffer, 0, read);
                        bytesCopied += read;
                    }

                    // Preencher gap com zeros se necessário
                    while (bytesCopied < posicao) {
                        tempRAF.writeByte(0);
                        bytesCopied++;
                    }

                    // Escrever novos dados
                    tempRAF.write(buffer, 0, len);
                    // Skips the original bytes that the new data replaced. For a 10-byte file with
                    // posicao 2 and len 3, copying resumes at offset 5, and the last 5 bytes keep
                    // the size at 10.
                    origFile.seek(posicao + len);

                    // Copiar restante dos dados
                    while (origFile.getFilePointer() < origSize) {
                        int read = origFile.read(dataBuffer);
                        if (read <= 0) break;
                        tempRAF.write(dataBuffer, 0, read);
                    }

                    // Forces the temp file's contents to the storage device before it replaces the
                    // original.
                    tempRAF.getFD().sync();
                }
            }

            // Replace the original with the temporary file
            if (!tempFile.renameTo(fileStream)) {
                Log.e("Files", "Erro ao renomear arquivo temporário");
                return -212;
            }
            return 0;

        } catch (IOException e) {
            e.printStackTrace();
            Log.d("Files", "fileWriteEx erro: -205");
        } finally {
            // After a successful rename the temp path no longer exists, so this removes only what
            // is left after a failed rename or an I/O error.
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        }
        return -205;
    }

    /**
     * Returns the bytes read into buffer from position. Returns -8 for a negative position, -212
     * for an empty, missing or unsizable file or for a position at or past the end, and -205 on an
     * I/O error.
     */
    public int readFile(String file, long position, int len, byte[] buffer) {
        Log.d("Files", "fileReadEx START file= " + file
                + " offset= " + position
                + " len= " + len
                + " bufferSize= " + (buffer == null ? "null" : buffer.length));

        if (position < 0) {
            Log.e("Files", "fileReadEx INVALID PARAM: offset negativo. offset= " + position + " rc= -8");
            return -8;
        }

        long fileLength = getFileSize(file);
        // getFileSize returns 0 for a missing file and -212 on error, so this single check rejects
        // missing, empty and unsizable files.
        if (fileLength <= 0) {
            Log.e("Files", "fileReadEx FILE ERR: fileLength <= 0. file= " + file
                    + " size= " + fileLength + " rc= -212");
            return -212;
        }

        if (position >= fileLength) {
            Log.e("Files", "fileReadEx FILE ERR: offset >= fileLength. file= " + file
                    + " offset= " + position + " size= " + fileLength + " rc= -212");
            return -212;
        }

        try {
            File streamArq = resolveFile(file);

            try (RandomAccessFile raf = new RandomAccessFile(streamArq, "r")) {
                raf.seek(position);
                Log.d("Files", "fileReadEx OPEN OK file= " + file
                        + " seekOffset= " + position);

                int bytesRead = raf.read(buffer, 0, len);
                Log.d("Files", "fileReadEx READ OK file= " + file
                        + " requested= " + len + " bytesRead= " + bytesRead);
                return bytesRead;
            }
        } catch (IOException e) {
            Log.e("Files", "fileReadEx IO ERROR file= " + file
                    + " offset= " + position + " len= " + len + " rc= -205", e);
            return -205;
        }
    }

    /**
     * Deletes every regular file whose name contains substring, in the files directory or in
     * files/<subDirectory>; an empty substring matches all files. Returns 0 even if nothing
     * matched or a delete failed, and -212 when the directory is absent.
     */
    public int deleteMatching(String substring) {

        if (subDirectory == null || subDirectory.isEmpty()) {
            File diretorio = context.getFilesDir();

            if (diretorio.exists() && diretorio.isDirectory()) {

                File[] arquivos = diretorio.listFiles();

                if (arquivos != null) {
                    for (File arquivo : arquivos) {
                        if (arquivo.isFile() && arquivo.getName().contains(substring)) {
                            arquivo.delete();
                        }
                    }
                }
                return 0;

            } else {
                Log.d("Files", "O diretório especificado não existe ou não é um diretório");
                return -212;
            }
        }

        File baseDir = context.getFilesDir();
        File dir = new File(baseDir, subDirectory);

        if (dir.exists() && dir.isDirectory()) {

            File[] arquivos = dir.listFiles();

            if (arquivos != null) {
                for (File arquivo : arquivos) {
                    if (arquivo.isFile() && arquivo.getName().contains(substring)) {
                        arquivo.delete();
                    }
                }
            }
            return 0;

        } else {
            Log.d("Files", "O diretório especificado não existe ou não é um diretório");
            return -212;
        }
    }
}
