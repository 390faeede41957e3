package es.zensavia.upload;

import java.nio.channels.Channel;

/**
 * The session that {@link FendeliaUploader} uploads in: open until it is closed.
 */
public class UploadSession implements Channel {

    /**
     * Volatile so that a close() on one thread is seen by isOpen() on any other thread without
     * locking.
     */
    private volatile boolean open = true;

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void close() {
        open = false;
    }

    /**
     * Stand-in for the string decoder that {@link FendeliaUploader} calls: it hands its argument
     * back as it is and decodes nothing.
     */
    public static class StringDecoder {

        public static String decode(String value) {
            return value;
        }
    }
}
