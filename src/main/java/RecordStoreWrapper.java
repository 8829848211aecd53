/*
 * Opens or creates an RMS record store by name, reads records into ByteReader and writes
 * ByteWriter output, replacing a record or appending one.
 */
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class RecordStoreWrapper {
  public final RecordStore store;

  public RecordStoreWrapper(final String name, final boolean forWriting)
      throws RecordStoreFullException, RecordStoreException {
    store = RecordStore.openRecordStore(name, true);
  }

  public ByteReader readRecord(final int recordId) throws RecordStoreException,
      RecordStoreNotOpenException {
    // With 3 records, id 4 throws here; lower ids go to getRecord, which raises its own exception
    // for an absent id.
    if (store.getNumRecords() < recordId) {
      throw new RecordNotFoundException();
    }
    return new ByteReader(store.getRecord(recordId));
  }

  public void writeRecord(final int recordId, final ByteWriter writer)
      throws RecordStoreException, RecordStoreNotOpenException,
      RecordStoreFullException {
    final byte[] data = writer.toBytes();
    final int dataLength = data.length;
    try {
      store.setRecord(recordId, data, 0, dataLength);
    } catch (InvalidRecordIDException irie) {
      store.addRecord(data, 0, dataLength);
    }
  }

}
