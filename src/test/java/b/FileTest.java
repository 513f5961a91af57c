package b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File root;

    @Before
    public void setUp() throws Exception {
        Emulator.start();
        // The stub reads file.root on each open, so setting it before any h is used points every
        // URL at this test's temporary folder.
        System.setProperty("file.root", folder.getRoot().getPath());
        root = folder.newFolder("root");
    }

    private void write(String name, String text) throws IOException {
        h file = new h("file:///root/" + name);
        // b() creates the file and throws IOException if it already exists, so write suits only
        // new names.
        file.b();
        DataOutputStream out = file.a_5();
        out.writeUTF(text);
        out.close();
        file.c();
    }

    @Test
    public void tellsWhetherAFileExists() throws Exception {
        assertFalse(new h("file:///root/x.txt").a());
        new File(root, "x.txt").createNewFile();
        assertTrue(new h("file:///root/x.txt").a());
    }

    @Test
    public void createsWritesAndReadsAFile() throws Exception {
        write("x.txt", "hello");
        // Reading with plain java.io shows that h wrote real bytes in writeUTF's format.
        DataInputStream onDisk = new DataInputStream(Files.newInputStream(new File(root, "x.txt").toPath()));
        assertEquals("hello", onDisk.readUTF());
        h file = new h("file:///root/x.txt");
        DataInputStream in = file.a_4();
        assertEquals("hello", in.readUTF());
        in.close();
        try {
            file.b();
            fail("created a file that exists");
        } catch (IOException e) {
        }
        file.c();
    }

    @Test
    public void deletesAFile() throws Exception {
        write("x.txt", "hello");
        new h("file:///root/x.txt").a_3();
        assertFalse(new File(root, "x.txt").exists());
    }

    @Test
    public void listsRootsAndEntries() throws Exception {
        folder.newFolder("card");
        new File(root, "sub").mkdir();
        write("x.txt", "hello");
        // Roots are the temporary folder's subfolders, sorted, each ending in "/". A folder's
        // entries include both folders and files.
        assertArrayEquals(new String[] {"card/", "root/"}, new h("").a_7());
        assertArrayEquals(new String[] {"sub/", "x.txt"}, new h("file:///root/").a_7());
    }

    @Test
    public void loadsAnImageFromAFileAndKeepsItWhenAFileCannotBeRead() throws Exception {
        Files.copy(FileTest.class.getResourceAsStream("/pic.png"), new File(root, "pic.png").toPath());
        i images = new i(new b_2(10, 10));
        images.b("pic", "file:///root/pic.png");
        assertEquals(3, images.a("pic"));
        assertEquals(2, images.b("pic"));
        // A file that cannot be read leaves the image already loaded under that name. A new name
        // stays unknown, with size 0.
        images.b("pic", "file:///root/none.png");
        assertEquals(3, images.a("pic"));
        images.b("other", "file:///root/none.png");
        assertEquals(0, images.a("other"));
    }
}
