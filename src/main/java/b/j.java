/*
 * Presents a record store as one random-access byte stream, with the DataInput and DataOutput
 * methods built on single-byte readByte and writeByte. Position d maps to record d / e + 1 at
 * offset d % e, and only one record is held in a_3 at a time; moving to another record first saves
 * the held one if a_4 marks it changed. A store starting with the marker value keeps the data
 * length in its second int, and its user data starts at position 8. Methods not backed by byte
 * access throw IOException.
 */
package b;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class j implements DataInput, DataOutput {
    public RecordStore a;
    public byte[] a_3;
    public boolean a_4;
    /**
     * Id of the record held in a_3; 0 means none, since record ids start at 1.
     */
    public int a_5;
    public int b;
    /**
     * End of data as a position, header included; reads stop there and writes past it move it.
     */
    public int c;
    public int d;
    /**
     * Bytes per record; a store without the header uses its first record's length instead.
     */
    public int e = 256;

    /**
     * A record that cannot be read, such as one past the last, comes back as e zero bytes, so
     * writes can fill it before it is added.
     */
    private void loadRecord(int recordId) {
        try {
            this.a_3 = this.a.getRecord(recordId);
        } catch (RecordStoreException ex) {
            this.a_3 = new byte[this.e];
        }
    }

    private void saveRecord(int recordId) {
        try {
            // Always writes e bytes, so the held buffer must be at least e long. addRecord hands
            // out rising ids, so appending repeats the buffer into every id up to the wanted one:
            // holding record 4 when the next id is 3 adds copies as 3 and 4.
            this.a.setRecord(recordId, this.a_3, 0, this.e);
        } catch (InvalidRecordIDException ex) {
            try {
                // append records until the wanted id exists
                while(this.a.addRecord(this.a_3, 0, this.e) != recordId) {
                }
            } catch (Exception ex1) {
                throw new f(4101);
            }
        } catch (Exception ex) {
            throw new f(4101);
        }
    }

    public j(String name, boolean mustExist) {
        try {
            this.a = RecordStore.openRecordStore(name, false);
            this.a_3 = null;
            this.a_5 = 0;
            this.a_4 = false;
            this.d = 0;
            // c of 8 lets the first readInt read positions 0 to 3, and a_5 of 0 makes it load
            // record 1.
            this.c = 8;
            this.b = this.readInt();
            // a header holds the magic value and the data length in its first 8 bytes
            if(this.b == 1379991553) {
                this.c = this.readInt();
                this.d = 8;
            } else {
                // Without the marker, the first record is taken as all of the data and as the
                // record size, and reading restarts at 0.
                this.c = this.a_3.length;
                this.e = this.c;
                this.d = 0;
            }
        } catch (RecordStoreNotFoundException ex) {
            if(!mustExist) {
                try {
                    this.a = RecordStore.openRecordStore(name, true);
                    this.a_3 = null;
                    this.a_5 = 0;
                    this.a_4 = false;
                    // A new store starts empty with room for the header reserved; nothing reaches
                    // the store until a record is saved.
                    this.c = 8;
                    this.d = 8;
                    this.b = 1379991553;
                } catch (Exception ex1) {
                    throw new f(4101);
                }
            } else {
                throw new f(4100);
            }
        } catch (Exception ex) {
            throw new f(4101);
        }

    }

    /**
     * For headered stores, closing rewrites the header at position 0 and then saves record 1. If
     * another changed record is loaded, moving to record 1 saves it first. A store without the
     * header saves its loaded record if it changed. Errors from closing the store are ignored.
     */
    public final void a() throws IOException {
        if(this.b == 1379991553) {
            this.d = 0;
            this.writeInt(1379991553);
            this.writeInt(this.c);
            this.saveRecord(this.a_5);
        } else if(this.a_4) {
            this.saveRecord(this.a_5);
        }

        try {
            this.a.closeRecordStore();
        } catch (RecordStoreException ex) {
        }

    }

    public final byte readByte() throws IOException {
        if(this.d < 0) {
            throw new f(4101);
        } else if(this.d >= this.c) {
            throw new EOFException();
        } else {
            // With e = 256, position 300 is record 2 at offset 44.
            int recordId = this.d / this.e + 1;
            int offset = this.d % this.e;
            if(recordId != this.a_5) {
                if(this.a_4) {
                    this.saveRecord(this.a_5);
                }

                this.loadRecord(recordId);
                this.a_5 = recordId;
                this.a_4 = false;
            }

            byte value = this.a_3[offset];
            ++this.d;
            return value;
        }
    }

    public final void writeByte(int value) throws IOException {
        if(this.d < 0) {
            throw new f(4101);
        } else {
            int recordId = this.d / this.e + 1;
            int offset = this.d % this.e;
            if(recordId != this.a_5) {
                if(this.a_4) {
                    this.saveRecord(this.a_5);
                }

                this.loadRecord(recordId);
                this.a_5 = recordId;
                this.a_4 = false;
            }

            this.a_3[offset] = (byte)value;
            this.a_4 = true;
            ++this.d;
            // Writing at or past the end moves the end along, so c tracks the highest position
            // written.
            if(this.d >= this.c) {
                this.c = this.d;
            }

        }
    }

    public final boolean readBoolean() throws IOException {
        throw new IOException("function not implemented");
    }

    public final char readChar() throws IOException {
        throw new IOException("function not implemented");
    }

    public final void readFully(byte[] bytes) throws IOException {
        for(int index = 0; index < bytes.length; ++index) {
            bytes[index] = this.readByte();
        }

    }

    /**
     * The third argument is an exclusive end index, not a count: readFully(b, 2, 5) fills b[2] to
     * b[4].
     */
    public final void readFully(byte[] bytes, int start, int end) throws IOException {
        for(int index = start; index < end; ++index) {
            bytes[index] = this.readByte();
        }

    }

    public final int readInt() throws IOException {
        // Bytes combine big-endian, matching writeInt; masking with 255 stops each byte's sign
        // extension.
        return (this.readByte() & 255) << 24 | (this.readByte() & 255) << 16 | (this.readByte() & 255) << 8 | this.readByte() & 255;
    }

    public final long readLong() throws IOException {
        throw new IOException("function not implemented");
    }

    public final short readShort() throws IOException {
        return (short)((this.readByte() & 255) << 8 | this.readByte() & 255);
    }

    public final int readUnsignedByte() throws IOException {
        throw new IOException("function not implemented");
    }

    public final int readUnsignedShort() throws IOException {
        return (this.readByte() & 255) << 8 | this.readByte() & 255;
    }

    public final String readUTF() throws IOException {
        // peek the length, then read it again together with the string bytes
        int saved = this.d;
        int length = this.readUnsignedShort();
        this.d = saved;
        // The buffer covers the 2-byte prefix plus the string bytes, so DataInputStream.readUTF
        // sees the full encoded form; "hi" takes 4 bytes.
        byte[] bytes = new byte[length + 2];
        this.readFully(bytes);
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        return (new DataInputStream(stream)).readUTF();
    }

    public final int skipBytes(int count) throws IOException {
        throw new IOException("function not implemented");
    }

    public final void write(byte[] bytes) throws IOException {
        throw new IOException("function not implemented");
    }

    /**
     * As in readFully, end is an exclusive index, not a count.
     */
    public final void write(byte[] bytes, int start, int end) throws IOException {
        for(int index = start; index < end; ++index) {
            this.writeByte(bytes[index]);
        }

    }

    public final void write(int value) throws IOException {
        throw new IOException("function not implemented");
    }

    public final void writeBoolean(boolean value) throws IOException {
        throw new IOException("function not implemented");
    }

    public final void writeChar(int value) throws IOException {
        throw new IOException("function not implemented");
    }

    public final void writeChars(String value) throws IOException {
        throw new IOException("function not implemented");
    }

    public final void writeInt(int value) throws IOException {
        this.writeByte(value >> 24 & 255);
        this.writeByte(value >> 16 & 255);
        this.writeByte(value >> 8 & 255);
        this.writeByte(value & 255);
    }

    public final void writeLong(long value) throws IOException {
        throw new IOException("function not implemented");
    }

    public final void writeShort(int value) throws IOException {
        this.writeByte(value >> 8 & 255);
        this.writeByte(value & 255);
    }

    public final void writeUTF(String value) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        (new DataOutputStream(stream)).writeUTF(value);
        byte[] bytes = stream.toByteArray();

        for(int index = 0; index < bytes.length; ++index) {
            this.writeByte(bytes[index]);
        }

    }

    public final int a_3() {
        // Reports the position relative to the data after the 8-byte header, e.g. d = 13 gives 5.
        return this.d - 8;
    }

    public final void a(int position) {
        if(position >= 0) {
            // Seeks past the header; a position beyond the end, or a negative one, lands at c.
            // With c = 20, a(5) gives d = 13 and a(50) gives d = 20.
            this.d = position + 8;
            if(this.d <= this.c) {
                return;
            }
        }

        this.d = this.c;
    }
}
