/*
 * Pairs a name with a byte array that is stored by reference, not copied.
 */
package ads;

public final class NamedBytes {

  public final String name;
  public final byte[] data;

  public NamedBytes(String str, int i, byte[] bArr) {
    this.name = str;
    this.data = bArr;
  }
}
