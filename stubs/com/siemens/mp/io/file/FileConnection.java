// Stand-in for the phone's file API: no registry serves it, so the file system is a folder of
// this machine (see org.microemu.cldc.file.Connection). Only what b.h calls.
package com.siemens.mp.io.file;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;

public interface FileConnection extends javax.microedition.io.Connection {
    boolean exists();

    void delete() throws IOException;

    void create() throws IOException;

    /** Entry names; folders end in "/". */
    Enumeration list() throws IOException;

    DataInputStream openDataInputStream() throws IOException;

    DataOutputStream openDataOutputStream() throws IOException;
}
