// Stand-in for the phone's file API: MicroEmulator's Connector opens "file:" URLs through this
// class. file:///root/path is the file root/path in the folder named by the system property
// file.root (default: the working directory); java.io.File and its streams do the work.
package org.microemu.cldc.file;

import com.siemens.mp.io.file.FileConnection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, FileConnection {
    private File file;

    public static File root() {
        return new File(System.getProperty("file.root", System.getProperty("user.dir")));
    }

    /** The names in a folder, sorted, folders with "/"; only the folders where foldersOnly. */
    public static Enumeration entries(File folder, boolean foldersOnly) {
        Vector names = new Vector();
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (int index = 0; index < files.length; ++index) {
                if (files[index].isDirectory()) {
                    names.addElement(files[index].getName() + "/");
                } else if (!foldersOnly) {
                    names.addElement(files[index].getName());
                }
            }
        }
        return names.elements();
    }

    public javax.microedition.io.Connection open(String url) throws IOException {
        if (!url.startsWith("file:///")) {
            throw new IOException("not a file URL: " + url);
        }
        Connection connection = new Connection();
        connection.file = new File(root(), url.substring("file:///".length()));
        return connection;
    }

    public boolean exists() {
        return file.exists();
    }

    public void delete() throws IOException {
        if (!file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    public void create() throws IOException {
        if (!file.createNewFile()) {
            throw new IOException("exists: " + file);
        }
    }

    public Enumeration list() throws IOException {
        if (!file.isDirectory()) {
            throw new IOException("not a folder: " + file);
        }
        return entries(file, false);
    }

    public DataInputStream openDataInputStream() throws IOException {
        return new DataInputStream(new FileInputStream(file));
    }

    public DataOutputStream openDataOutputStream() throws IOException {
        return new DataOutputStream(new FileOutputStream(file));
    }

    public void close() {
    }
}
