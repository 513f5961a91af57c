/*
 * Wraps a file connection for one path so callers can test, create, delete, stream from and list a
 * file or directory. The constructor opens the connection unless the path is empty; an empty path
 * makes a_7 list the file system roots instead of a directory's entries. Listing a directory and
 * deleting both finish by calling c(), which closes the connection and clears the field, so
 * neither call can be followed by other calls on the same object.
 */
package b;

import com.siemens.mp.io.file.FileConnection;
import com.siemens.mp.io.file.FileSystemRegistry;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;

public final class h extends c {
    private FileConnection connection;

    public h(String path) throws IOException {
    	super(path);

        // an empty path stands for the list of file system roots
        if(super.a.length() > 0) {
            this.connection = (FileConnection)Connector.open(super.a);
        }

    }

    public final boolean a() {
        return this.connection.exists();
    }

    public final void a_3() throws IOException {
        this.connection.delete();
        this.c();
    }

    public final void b() throws IOException {
        this.connection.create();
    }

    public final void c() throws IOException {
        this.connection.close();
        this.connection = null;
    }

    public final DataInputStream a_4() throws IOException {
        return this.connection.openDataInputStream();
    }

    public final DataOutputStream a_5() throws IOException {
        return this.connection.openDataOutputStream();
    }

    public final String[] a_7() throws IOException {
        Vector entries = new Vector();
        Enumeration enumeration;
        // An empty path opened no connection, so the roots come from the registry rather than from
        // a connection.
        if(super.a.length() == 0) {
            enumeration = FileSystemRegistry.listRoots();

            while(enumeration.hasMoreElements()) {
                entries.addElement(enumeration.nextElement());
            }
        } else {
            enumeration = this.connection.list();

            while(enumeration.hasMoreElements()) {
                entries.addElement(enumeration.nextElement());
            }

            this.c();
        }

        // Vector holds untyped elements, so each entry is cast to String into an array sized to
        // the entries found; none gives an empty array.
        String[] names = new String[entries.size()];

        for(int index = 0; index < entries.size(); ++index) {
            names[index] = (String)entries.elementAt(index);
        }

        return names;
    }
}
