/*
 * Decrypts an upstream DataSource on the fly with AES in CBC mode, using the key and IV given at
 * construction. open builds a fresh cipher on each call, wraps the upstream in a CipherInputStream
 * through an UpstreamReader, and opens the upstream eagerly so its errors surface from open. read
 * pulls decrypted bytes from that stream, and close drops the stream and closes the upstream. open
 * must be called before read.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class DecryptingDataSource implements DataSource {
    public CipherInputStream cipherStream;
    public final DataSource upstream;
    public final byte[] key;
    public final byte[] iv;

    public DecryptingDataSource(DataSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }

        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        try {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            // A key or IV that the cipher rejects, such as one of the wrong length, is rethrown
            // unchecked rather than as an IOException.
            throw new RuntimeException(e);
        }
        UpstreamReader upstreamReader = new UpstreamReader(upstream, dataSpec);
        cipherStream = new CipherInputStream(upstreamReader, cipher);
        // The reader starts out unopened, so the upstream is opened here instead of on the first
        // read.
        if (!upstreamReader.opened) {
            upstreamReader.dataSource.open(upstreamReader.dataSpec);
            upstreamReader.opened = true;
        }
        return -1L; // length unknown
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = Objects.requireNonNull(cipherStream).read(buffer, offset, length);
        // Any negative result from the stream is reported as -1, the end-of-input value.
        return read < 0 ? -1 : read;
    }

    @Override
    public final void addTransferListener(TransferObserver listener) {
        Objects.requireNonNull(listener);
        upstream.addTransferListener(listener);
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public final Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public final void close() throws IOException {
        // A second close, or a close before open, finds no stream and does nothing, so the
        // upstream is not closed twice.
        if(cipherStream != null) {
            cipherStream = null;
            upstream.close();
        }
    }
}
