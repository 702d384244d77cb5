// Stand-in for androidx.renderscript.Type (RenderScript support library); not the real library.
package androidx.renderscript;

public class Type {
    private final Element element;

    public Type(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
