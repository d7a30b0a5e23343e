package kotlinx.serialization.descriptors;

public final class StructureKind$OBJECT extends StructureKind {
    
    public static final StructureKind$OBJECT INSTANCE;
    
    static {
        // The only instance made here, though the public constructor still allows more.
        INSTANCE = new StructureKind$OBJECT(25);
    }
    
    public StructureKind$OBJECT(int value) {
        super(value);
    }
}
