/*
 * Wraps a native stroke object whose handle is made in a constructor and passed to every instance
 * call, which forwards stroke width, transform and points to native code; drawNext and drawEnd
 * also pass a handle taken from the given Path. The library loads in the static initializer before
 * any native method can run, and finalize hands the handle to finalizer.
 */
package android.graphics;

public class StrokeJNI {
	static {
		System.loadLibrary("StrokeJNI");
	}

	private static native long init1();

	private static native long init2(float StrokeWidth);

	private static native void native_set_stroke_width(long nativePtr, float StrokeWidth);

	private static native void native_set_transform(long nativePtr, float scale, float offsetX, float offsetY);

	private static native void native_draw_begin(long nativePtr, SPointF spStart, SPointF spNext);

	private static native void native_draw_next(long nativePtr, SPointF spNext, long PathPtr);

	private static native void native_draw_end(long nativePtr, SPointF spNext, long PathPtr);

	/**
	 * Set once by init1 or init2 and never reassigned, so finalize passes the same handle that
	 * every draw call used.
	 */
	public final long mNativeStroke;

	public StrokeJNI() {
		mNativeStroke = init1();
	}

	public StrokeJNI(float StrokeWidth) {
		mNativeStroke = init2(StrokeWidth);
	}

	public void setStrokeWidth(float StrokeWidth) {
		native_set_stroke_width(mNativeStroke, StrokeWidth);
	}

	public void setTransform(float scale, float offsetX, float offsetY) {
		native_set_transform(mNativeStroke, scale, offsetX, offsetY);
	}

	public void drawBegin(SPointF spStart, SPointF spNext) {
		native_draw_begin(mNativeStroke, spStart, spNext);
	}

	public void drawNext(SPointF spNext, Path path) {
		native_draw_next(mNativeStroke, spNext, path.readOnlyNI());
	}

	public void drawEnd(SPointF spNext, Path path) {
		native_draw_end(mNativeStroke, spNext, path.readOnlyNI());
	}

	private static native void finalizer(long nativePtr);

	@Override
	protected void finalize() throws Throwable {
		try {
			finalizer(mNativeStroke);
		} finally {
			super.finalize();
		}
	}

	public static native boolean native_encrypt_server_init(String EncryptInputFileName, int AppVer);

	public static native void native_encrypt_server_close();
}
