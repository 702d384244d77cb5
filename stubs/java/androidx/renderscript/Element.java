// Stand-in for androidx.renderscript.Element (RenderScript support library); not the real library.
// An element is a data kind with a vector size.
package androidx.renderscript;

public class Element {
    public enum DataType {
        NONE, FLOAT_32, SIGNED_32, UNSIGNED_8
    }

    private final DataType dataType;
    private final int vectorSize;

    public Element(DataType dataType, int vectorSize) {
        this.dataType = dataType;
        this.vectorSize = vectorSize;
    }

    /** Same element, or the same data kind (other than NONE) with the same vector size. */
    public boolean isCompatible(Element e) {
        if (this == e) return true;
        return dataType != DataType.NONE && dataType == e.dataType && vectorSize == e.vectorSize;
    }
}
