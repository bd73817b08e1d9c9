/*
 * Robolectric tests that stroke three segments through StrokeJNI into a Path, check SPointF
 * equality and formatting, and check encrypt-server init against an existing and a missing file.
 */
package android.graphics;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StrokeJNITest {
	@Test
	public void drawsStroke() {
		StrokeJNI stroke = new StrokeJNI();
		stroke.setStrokeWidth(4);
		stroke.setTransform(2, 10, 20);
		Path path = new Path();
		stroke.drawBegin(new SPointF(0, 0, 0.5f), new SPointF(10, 0, 1));
		stroke.drawNext(new SPointF(10, 10, 0.5f), path);
		stroke.drawEnd(new SPointF(0, 10, 1), path);
		RectF bounds = new RectF();
		path.computeBounds(bounds, true);
		// Expected bounds are the corners scaled by 2, shifted by (10,20), then widened by 4: x
		// 0..10 becomes 10..30, then 6..34.
		assertEquals(new RectF(6, 16, 34, 44), bounds);
		Region region = new Region();
		region.setPath(path, new Region(0, 0, 100, 100));
		assertTrue(region.contains(11, 20));
		assertTrue(region.contains(20, 20));
		assertTrue(region.contains(20, 40));
		// The four points trace an open U, so its centre (20,30) lies outside the stroke.
		assertFalse(region.contains(20, 30));
	}

	@Test
	public void pointEqualsAndToString() {
		// NaN never equals itself, so these points must differ.
		assertNotEquals(new SPointF(Float.NaN, 0, 1), new SPointF(Float.NaN, 0, 1));
		assertEquals("x:3.14,y:2.00,p:0.50", new SPointF(3.14159f, 2, 0.5f).toString());
	}

	@Test
	public void encryptServerOpensFile() {
		// pom.xml is looked up from the working directory, where it exists.
		assertTrue(StrokeJNI.native_encrypt_server_init("pom.xml", 1));
		StrokeJNI.native_encrypt_server_close();
		assertFalse(StrokeJNI.native_encrypt_server_init("no-such-file", 1));
		StrokeJNI.native_encrypt_server_close();
	}
}
