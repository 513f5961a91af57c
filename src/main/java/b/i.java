/*
 * Manages named images and sprites for its owner. Images are cut from the owner's source sheet or
 * loaded from a file or resource into the owner's image table, drawn onto the owner's graphics,
 * and attached to sprites kept in a separate table. A sprite is an array holding an image and an
 * {x, y} position, which lets a_3 test two sprites for overlap by their image bounds. A sprite
 * must be created by a(spriteName, imageName) before b(spriteName, x, y) or a_3 can use it; a
 * missing sprite or image throws f with a code.
 */
package b;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class i {
    public b_2 a;

    public i(b_2 owner) {
        this.a = owner;
    }

    /**
     * Copies a width by height region of a_4 into a new named image. Drawing at (-x, -y) with
     * anchor TOP | LEFT puts the region at the origin. With x=16, y=8 and size 8 by 8, it
     * copies source pixels 16..23 across and 8..15 down.
     */
    public final void a(String name, int x, int y, int width, int height) {
        Image image = Image.createImage(width, height);
        image.getGraphics().drawImage(this.a.a_4, -x, -y, Graphics.TOP | Graphics.LEFT);
        this.a.a_7.put(name, image);
    }

    public final void a(String name, int x, int y) {
        Image image = (Image)this.a.a_7.get(name);
        if(image != null) {
            this.a.a_5.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
        }

    }

    public final void a(String spriteName, String imageName) {
        Image image = (Image)this.a.a_7.get(imageName);
        if(image != null) {
            // An existing sprite keeps its position and only swaps its image.
            Object[] sprite = (Object[])this.a.b_4.get(spriteName);
            if(sprite != null) {
                sprite[0] = image;
            } else {
                // a sprite is stored as { image, { x, y } }
                this.a.b_4.put(spriteName, new Object[] {image, new int[] {0, 0}});
            }

        } else {
            throw new f(256);
        }
    }

    public final void b(String spriteName, int x, int y) {
        Object[] sprite = (Object[])this.a.b_4.get(spriteName);
        if(sprite != null) {
            int[] position = (int[])sprite[1];
            position[0] = x;
            position[1] = y;
        } else {
            throw new f(257);
        }
    }

    public final int a_3(String firstName, String secondName) {
        int result = 0;
        Object[] first = (Object[])this.a.b_4.get(firstName);
        if(first != null) {
            Object[] second = (Object[])this.a.b_4.get(secondName);
            if(second != null) {
                Image firstImage = (Image)first[0];
                Image secondImage = (Image)second[0];
                int[] firstPosition = (int[])first[1];
                int[] secondPosition = (int[])second[1];
                int x1 = firstPosition[0];
                int y1 = firstPosition[1];
                int width1 = firstImage.getWidth();
                int height1 = firstImage.getHeight();
                int x2 = secondPosition[0];
                int y2 = secondPosition[1];
                int width2 = secondImage.getWidth();
                int height2 = secondImage.getHeight();
                // Boxes overlap when one's left edge lies inside the other's span on both axes;
                // the strict x1 > x2 leaves equal edges to the first test. First at (0,0) 10 by
                // 10, second at (5,5): 5 lies in [0,10) on both axes, so 1. Second at (10,0): 10
                // is not below 10 and 0 is not above 10, so 0; touching edges do not count.
                if(((x2 >= x1 && x2 < x1 + width1) || (x1 > x2 && x1 < x2 + width2)) && ((y2 >= y1 && y2 < y1 + height1) || (y1 > y2 && y1 < y2 + height2))) {
                    result = 1;
                }

                return result;
            } else {
                throw new f(257);
            }
        } else {
            throw new f(257);
        }
    }

    public final void b(String name, String path) {
        try {
            Image image;
            if(path.startsWith("file:")) {
                c.d();
                DataInputStream stream = c.a(path).a_4();
                // The buffer starts one byte larger than available(), so reading exactly that many
                // bytes does not fill it and set off a growth; whenever offset reaches the length
                // it grows by 4096, so the length passed to read is never zero.
                byte[] data = new byte[stream.available() + 1];
                int offset = 0;

                int read;
                while((read = stream.read(data, offset, data.length - offset)) != -1) {
                    offset += read;
                    if(offset == data.length) {
                        byte[] grown = new byte[data.length + 4096];
                        System.arraycopy(data, 0, grown, 0, offset);
                        data = grown;
                    }
                }

                image = Image.createImage(data, 0, offset);
                stream.close();
            } else {
                // Other names load as resources from the JAR root, e.g. "a.png" becomes "/a.png".
                image = Image.createImage(new StringBuffer().append("/").append(path).toString());
            }

            // On an IOException nothing is stored, so any earlier image under this name stays.
            this.a.a_7.put(name, image);
        } catch (IOException e) {
        }
    }

    public final int a(String name) {
        Image image = (Image)this.a.a_7.get(name);
        // A missing image reports width 0, as b does for height.
        return image != null ? image.getWidth() : 0;
    }

    public final int b(String name) {
        Image image = (Image)this.a.a_7.get(name);
        return image != null ? image.getHeight() : 0;
    }
}
