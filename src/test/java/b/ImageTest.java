/*
 * Tests i's images and sprites on a 40 by 30 screen owner whose only mark is a red 8 by 8 square
 * covering x 16 to 23 and y 8 to 15; the other pixels stay white. The helpers read one pixel,
 * expect an f with a given code, and read a sprite's position from owner.b_4.
 */
package b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class ImageTest {
    /**
     * getRGB returns alpha too, so red set with setColor(0xFF0000) reads back as opaque
     * 0xFFFF0000.
     */
    private static final int RED = 0xFFFF0000;
    private b_2 owner;
    private i images;

    @Before
    public void setUp() throws Exception {
        Emulator.start();
        owner = new b_2(40, 30);
        images = new i(owner);
        owner.a_5.setColor(0xFF0000);
        owner.a_5.fillRect(16, 8, 8, 8);
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    private static void assertCode(int code, Runnable call) {
        try {
            call.run();
            fail("no f thrown");
        } catch (f e) {
            assertEquals(code, e.a);
        }
    }

    private int[] position(String sprite) {
        // Each sprite in b_4 is an Object[] with its image at 0 and an int[] {x, y} at 1.
        return (int[]) ((Object[]) owner.b_4.get(sprite))[1];
    }

    @Test
    public void grabCopiesTheRegionIntoANamedImage() {
        images.a("tile", 12, 8, 8, 8);
        Image tile = (Image) owner.a_7.get("tile");
        assertEquals(8, images.a("tile"));
        assertEquals(8, images.b("tile"));
        // The grab starts at x 12, so tile pixel (3, 0) is screen (15, 8), just left of the
        // square. Tile pixel (4, 7) is screen (16, 15), inside it.
        assertEquals(0xFFFFFFFF, pixel(tile, 3, 0));
        assertEquals(RED, pixel(tile, 4, 7));
    }

    @Test
    public void drawPutsANamedImageOnTheScreenAndAnUnknownNameNothing() {
        images.a("tile", 16, 8, 4, 4);
        images.a("tile", 2, 3);
        assertEquals(RED, pixel(owner.a_4, 2, 3));
        assertEquals(RED, pixel(owner.a_4, 5, 6));
        // Drawn at (2, 3), the 4 by 4 red grab covers x 2 to 5 and y 3 to 6, so (6, 7) stays
        // white.
        assertEquals(0xFFFFFFFF, pixel(owner.a_4, 6, 7));
        images.a("none", 30, 20);
        assertEquals(0xFFFFFFFF, pixel(owner.a_4, 30, 20));
    }

    @Test
    public void loadsAJarResourceAndGivesItsSize() {
        images.b("pic", "pic.png");
        assertEquals(3, images.a("pic"));
        assertEquals(2, images.b("pic"));
        assertEquals(0, images.a("none"));
        assertEquals(0, images.b("none"));
    }

    @Test
    public void spritesTakeAnImageAndMove() {
        images.a("tile", 0, 0, 10, 10);
        images.a("small", 0, 0, 2, 2);
        images.a("s", "tile");
        assertArrayEquals(new int[] {0, 0}, position("s"));
        images.b("s", 5, 6);
        // Giving s a new image keeps its position (5, 6).
        images.a("s", "small");
        assertArrayEquals(new int[] {5, 6}, position("s"));
        assertEquals(2, ((Image) ((Object[]) owner.b_4.get("s"))[0]).getWidth());
        assertCode(256, () -> images.a("t", "none"));
        assertCode(257, () -> images.b("none", 1, 1));
    }

    @Test
    public void spritesOverlapWithExclusiveEdges() {
        images.a("tile", 0, 0, 10, 10);
        images.a("p", "tile");
        images.a("q", "tile");
        images.b("q", 10, 0);
        // The tiles are 10 wide, so q at x 10 starts where p ends and does not overlap. At (9, 9)
        // they share one pixel.
        assertEquals(0, images.a_3("p", "q"));
        images.b("q", 9, 9);
        assertEquals(1, images.a_3("p", "q"));
        images.b("q", 0, 10);
        assertEquals(0, images.a_3("p", "q"));
        images.b("q", -9, -9);
        assertEquals(1, images.a_3("p", "q"));
        images.b("q", -10, 0);
        assertEquals(0, images.a_3("p", "q"));
        assertCode(257, () -> images.a_3("none", "q"));
        assertCode(257, () -> images.a_3("p", "none"));
    }
}
