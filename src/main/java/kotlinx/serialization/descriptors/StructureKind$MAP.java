package kotlinx.serialization.descriptors;

public final class StructureKind$MAP extends StructureKind {
    
    public static final StructureKind$MAP INSTANCE$1;
    public static final StructureKind$MAP INSTANCE$2;
    public static final StructureKind$MAP INSTANCE;
    
    static {
        // Three new calls give three distinct objects, so reference comparison never matches
        // across these fields.
        INSTANCE$1 = new StructureKind$MAP(25);
        INSTANCE$2 = new StructureKind$MAP(25);
        INSTANCE = new StructureKind$MAP(25);
    }
    
    public StructureKind$MAP(int value) {
        super(value);
    }
}
