// Stand-in for androidx.renderscript.Allocation (RenderScript support library); not the real library.
package androidx.renderscript;

public class Allocation {
    private final Type type;

    public Allocation(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
