package b;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A file of the phone, named by its URL in a. h fills it through the phone's file API.
 */
public abstract class c {
    public String a;

    public c(String path) {
        this.a = path;
    }

    /**
     * Opens the file object for a path.
     */
    public static c a(String path) throws IOException {
        return new h(path);
    }

    /**
     * Throws f(4101) where the phone has no file API.
     */
    public static void d() {
        try {
            Class.forName("com.siemens.mp.io.file.FileConnection");
        } catch (ClassNotFoundException ex) {
            throw new f(4101);
        }
    }

    public abstract boolean a();

    public abstract void a_3() throws IOException;

    public abstract void b() throws IOException;

    public abstract void c() throws IOException;

    public abstract DataInputStream a_4() throws IOException;

    public abstract DataOutputStream a_5() throws IOException;

    public abstract String[] a_7() throws IOException;
}
