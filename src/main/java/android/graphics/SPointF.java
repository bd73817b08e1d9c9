/*
 * Holds a point's X, Y and pressure, with value equality over all three floats and a text form
 * with two decimals.
 */
package android.graphics;

import java.util.Objects;

public class SPointF {
	public float X, Y, Pressure;
	public static float MinPressure = 0.001f;
	public static double MinPressureDouble = 0.001d;
	public static float MaxPressure = 1f;
	public static SPointF Empty;

	public SPointF() {
	}

	public SPointF(float x, float y, float pressure) {
		X = x;
		Y = y;
		Pressure = pressure;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	public int hashCode() {
		// Adding 0f turns -0.0f into +0.0f, so points that equals treats as equal also hash alike.
		return Objects.hash(X + 0f, Y + 0f, Pressure + 0f);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (!(obj instanceof SPointF))
			return false;
		SPointF other = (SPointF) obj;
		// With plain float ==, a NaN field makes two separate instances unequal.
		if (X == other.X && Y == other.Y && Pressure == other.Pressure)
			return true;
		return false;
	}

	@Override
	public String toString() {
		return String.format("x:%.2f,y:%.2f,p:%.2f", X, Y, Pressure);
	}
}
