/*
 * Tests j, a data stream kept in a record store, on MicroEmulator's in-memory stores. Each test
 * takes a fresh name from count because the stores last for the whole run. The tests cover opening
 * with and without the must-exist flag, reading back mixed values, the header that closing leaves,
 * seeking and telling, and a store whose only record is plain data.
 */
package b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class StoreTest {
    private static int count;
    private String name;

    @Before
    public void setUp() throws Exception {
        Emulator.start();
        name = "store" + ++count;
    }

    private static void assertCode(int code, String name, boolean mustExist) {
        try {
            new j(name, mustExist);
            fail("no f thrown");
        } catch (f e) {
            assertEquals(code, e.a);
        }
    }

    private static byte[] bytes(int length) {
        byte[] data = new byte[length];
        for (int index = 0; index < length; ++index) {
            // The cast wraps, so index 40 gives 280, which is stored as byte 24.
            data[index] = (byte) (index * 7);
        }
        return data;
    }

    @Test
    public void opensOrMakesAStore() throws Exception {
        // A missing store opened as must-exist fails with 4100. Once it is made and closed with
        // a(), it opens, and a null name fails with 4101.
        assertCode(4100, name, true);
        new j(name, false).a();
        new j(name, true).a();
        assertCode(4101, null, false);
    }

    @Test
    public void writesAndReadsAcrossRecords() throws Exception {
        j store = new j(name, false);
        store.write(bytes(300), 0, 300);
        store.writeShort(-2);
        store.writeInt(0x12345678);
        store.writeUTF("h\u00e9llo");
        store.writeByte(-5);
        // a(0) seeks back to the start. Every value then reads back in order, and one more byte
        // read hits the end.
        store.a(0);
        byte[] read = new byte[300];
        store.readFully(read);
        assertArrayEquals(bytes(300), read);
        assertEquals(-2, store.readShort());
        assertEquals(0x12345678, store.readInt());
        assertEquals("h\u00e9llo", store.readUTF());
        assertEquals(-5, store.readByte());
        try {
            store.readByte();
            fail("read past the end");
        } catch (EOFException e) {
        }
        try {
            // readLong is not supported and throws IOException with this message.
            store.readLong();
            fail("not implemented");
        } catch (IOException e) {
            assertEquals("function not implemented", e.getMessage());
        }
    }

    @Test
    public void closeWritesTheHeaderAndTheDataReadsBack() throws Exception {
        j store = new j(name, false);
        store.write(bytes(300), 0, 300);
        store.a();
        RecordStore raw = RecordStore.openRecordStore(name, false);
        // Closing leaves two records. Record 1 starts with 1379991553 and then 308 for these 300
        // bytes, and reopening reads the data back.
        assertEquals(2, raw.getNumRecords());
        DataInputStream header = new DataInputStream(new ByteArrayInputStream(raw.getRecord(1)));
        assertEquals(1379991553, header.readInt());
        assertEquals(308, header.readInt());
        raw.closeRecordStore();
        store = new j(name, true);
        byte[] read = new byte[300];
        store.readFully(read);
        assertArrayEquals(bytes(300), read);
    }

    @Test
    public void seeksAndTellsPastTheHeader() throws Exception {
        j store = new j(name, false);
        store.write(bytes(100), 0, 100);
        assertEquals(100, store.a_3());
        store.a(40);
        assertEquals(40, store.a_3());
        assertEquals(bytes(41)[40], store.readByte());
        store.a(150);
        // Seeking past the end (150 of 100 bytes) or to -1 both give position 100, the data's
        // length.
        assertEquals(100, store.a_3());
        store.a(-1);
        assertEquals(100, store.a_3());
    }

    @Test
    public void readsAndWritesAStoreWithoutHeaderAsItsFirstRecord() throws Exception {
        RecordStore raw = RecordStore.openRecordStore(name, true);
        raw.addRecord("hello!".getBytes(), 0, 6);
        raw.closeRecordStore();
        // A store whose first record is plain data without a header reads as that data: six bytes,
        // then end of stream.
        j store = new j(name, true);
        byte[] read = new byte[6];
        store.readFully(read);
        assertEquals("hello!", new String(read));
        try {
            store.readByte();
            fail("read past the end");
        } catch (EOFException e) {
        }
        store.a();
        store = new j(name, true);
        // Writing one byte at position 0 replaces the first byte and keeps the rest, so reopening
        // reads "Jello!".
        store.write("J".getBytes(), 0, 1);
        store.a();
        store = new j(name, true);
        store.readFully(read);
        assertEquals("Jello!", new String(read));
    }
}
