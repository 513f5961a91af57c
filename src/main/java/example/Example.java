/*
 * Builds a 64 by 32 screen owner with a red 10 by 10 square in its corner, grabs it as an image
 * and prints its two sizes. It then prints whether two sprites of that image collide at two
 * offsets. It writes a string and an int through j, closes it, reopens the store as one that must
 * exist and prints what it reads back. Last, it prints the file roots h lists, and any exception
 * becomes one printed line.
 */
package example;

import b.b_2;
import b.h;
import b.i;
import b.j;

import javax.microedition.midlet.MIDlet;

/**
 * Shows how a caller uses i, j and h, prints what they compute, then ends.
 */
public final class Example extends MIDlet {
    protected void startApp() {
        try {
            b_2 owner = new b_2(64, 32);
            owner.a_5.setColor(0xFF0000);
            owner.a_5.fillRect(0, 0, 10, 10);
            i images = new i(owner);
            images.a("tile", 0, 0, 10, 10);
            System.out.println(new StringBuffer().append("tile: ").append(images.a("tile"))
                    .append(" x ").append(images.b("tile")).toString());

            images.a("first", "tile");
            images.a("second", "tile");
            images.b("second", 5, 5);
            // At (5, 5) the two 10 by 10 sprites overlap. At (10, 0) their edges only touch, which
            // ImageTest expects to count as no collision (0).
            System.out.println(new StringBuffer().append("collide at (5, 5): ")
                    .append(images.a_3("first", "second")).toString());
            images.b("second", 10, 0);
            System.out.println(new StringBuffer().append("collide at (10, 0): ")
                    .append(images.a_3("first", "second")).toString());

            j store = new j("example", false);
            store.writeUTF("hello");
            store.writeInt(42);
            store.a();
            store = new j("example", true);
            System.out.println(new StringBuffer().append("store: ").append(store.readUTF())
                    .append(" ").append(store.readInt()).toString());
            store.a();

            String[] roots = new h("").a_7();
            for(int index = 0; index < roots.length; ++index) {
                System.out.println(new StringBuffer().append("root: ").append(roots[index]).toString());
            }
        } catch (Exception ex) {
            System.out.println(new StringBuffer().append("failed: ").append(ex.toString()).toString());
        }

        this.notifyDestroyed();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
