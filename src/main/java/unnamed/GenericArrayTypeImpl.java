/*
 * Implements java.lang.reflect.GenericArrayType around a component type that is made canonical on
 * construction, so equality, hashing and printing all work on the canonical form.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        Objects.requireNonNull(type);
        this.componentType = GraphicUtilLibraryCopies.toCanonicalType(type);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any GenericArrayType can be equal to this one, not only this class;
        // GraphicUtil.typesEqual decides, while hashCode uses only the component type.
        return (obj instanceof GenericArrayType) && GraphicUtil.typesEqual(this, (GenericArrayType) obj);
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the component type's string form followed by "[]".
        return GraphicUtil.typeToString(this.componentType) + "[]";
    }
}
