package b;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The owner that i works on: the screen image a_4 with its Graphics a_5, images by name in a_7,
 * sprites by name in b_4.
 */
public class b_2 {
    public Image a_4;
    public Graphics a_5;
    public Hashtable a_7 = new Hashtable();
    public Hashtable b_4 = new Hashtable();

    public b_2(int width, int height) {
        this.a_4 = Image.createImage(width, height);
        this.a_5 = this.a_4.getGraphics();
    }
}
