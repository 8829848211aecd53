/*
 * Record store error thrown when a requested record id exceeds the record count.
 */
import javax.microedition.rms.RecordStoreException;

public final class RecordNotFoundException extends RecordStoreException {
}
