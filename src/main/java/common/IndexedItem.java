/*
 * Holds a public integer index exposed through a getter.
 */
package common;

public class IndexedItem {

    public int index;

    public int getIndex() {
        return index;
    }

}
