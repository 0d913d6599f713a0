/*
 * An IndexedItem that also carries a public string label.
 */
package common;

public class LabeledItem extends IndexedItem {

    public String label;

    public String getLabel() {
        return label;
    }
}
