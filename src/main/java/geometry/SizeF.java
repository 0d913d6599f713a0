/*
 * Immutable pair of float width and height with value equality. equals compares both fields with
 * ==, hashCode XORs their raw int bits, and toString prints width, "x", then height, for example
 * 1.5x2.0.
 */
package geometry;

@SuppressWarnings({"unused", "RedundantIfStatement"})
public class SizeF {
    /**
     * 宽度
     */
    public final float width;
    /**
     * 高度
     */
    public final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof SizeF) {
            final SizeF other = (SizeF) obj;
            return width == other.width && height == other.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR of the two bit patterns gives the same result in either order, so a 3x4 and a 4x3
        // size share a hash code, while equals still tells them apart.
        return Float
                .floatToIntBits(width) ^ Float.floatToIntBits(height);
    }


    @Override
    public String toString() {
        return width + "x" + height;
    }
}
