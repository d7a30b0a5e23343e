package kotlinx.serialization.descriptors;

public final class PrimitiveKind$LONG extends PrimitiveKind {
    
    public static final PrimitiveKind$LONG INSTANCE$1;
    public static final PrimitiveKind$LONG INSTANCE$2;
    public static final PrimitiveKind$LONG INSTANCE;
    public static final PrimitiveKind$LONG INSTANCE$3;
    
    static {
        // Four separate objects, each built with 25. They pass the same value up but are distinct
        // references, so == between them is false.
        INSTANCE$1 = new PrimitiveKind$LONG(25);
        INSTANCE$2 = new PrimitiveKind$LONG(25);
        INSTANCE = new PrimitiveKind$LONG(25);
        INSTANCE$3 = new PrimitiveKind$LONG(25);
    }
    
    public PrimitiveKind$LONG(int value) {
        super(value);
    }
}
