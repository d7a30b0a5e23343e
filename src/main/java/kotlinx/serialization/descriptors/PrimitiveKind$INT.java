package kotlinx.serialization.descriptors;

public final class PrimitiveKind$INT extends PrimitiveKind {
    
    public static final PrimitiveKind$INT INSTANCE$1;
    public static final PrimitiveKind$INT INSTANCE$2;
    public static final PrimitiveKind$INT INSTANCE$3;
    public static final PrimitiveKind$INT INSTANCE;
    public static final PrimitiveKind$INT INSTANCE$4;
    
    static {
        // Each of the five fields gets its own new object, all built with 25, so no two of them
        // are the same reference.
        INSTANCE$1 = new PrimitiveKind$INT(25);
        INSTANCE$2 = new PrimitiveKind$INT(25);
        INSTANCE$3 = new PrimitiveKind$INT(25);
        INSTANCE = new PrimitiveKind$INT(25);
        INSTANCE$4 = new PrimitiveKind$INT(25);
    }
    
    public PrimitiveKind$INT(int value) {
        super(value);
    }
}
