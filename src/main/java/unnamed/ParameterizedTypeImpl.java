/*
 * Implements java.lang.reflect.ParameterizedType as a value object. The constructor validates the
 * owner, raw type and each type argument and canonicalizes them through ActivityPermissions, and
 * equals, hashCode and toString all work from those canonical forms. The argument array is cloned
 * on the way in and again on every read, so outside code never holds the stored array.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {

  public final Type ownerType;

  public final Type rawType;

  public final Type[] typeArguments;

  public ParameterizedTypeImpl(Type ownerType, Class<?> rawType, Type... typeArguments) {
    Objects.requireNonNull(rawType);
    // A non-static nested class must be given its enclosing type as owner. Top-level classes and
    // static nested classes may have a null owner.
    if (ownerType == null && !Modifier.isStatic(rawType.getModifiers()) && rawType.getDeclaringClass() != null) {
      Logger4.logMissingOwner(rawType, "Must specify owner type for ");
      throw null;
    }

    this.ownerType = ownerType != null ? ActivityPermissions.canonicalize(ownerType) : null;
    this.rawType = ActivityPermissions.canonicalize(rawType);
    // Cloning before canonicalizing in place leaves the caller's varargs array unchanged.
    this.typeArguments = typeArguments.clone();
    int length = this.typeArguments.length;

    for (int i = 0; i < length; ++i) {
      Objects.requireNonNull(this.typeArguments[i]);
      // Each argument must be non-null and non-primitive before it is replaced by its canonical
      // form.
      ActivityPermissions.checkNotPrimitive(this.typeArguments[i]);
      this.typeArguments[i] = ActivityPermissions.canonicalize(this.typeArguments[i]);
    }

  }

  public final boolean equals(Object other) {
    // This can equal any ParameterizedType implementation, not only this class. The comparison
    // itself is delegated to typesEqual.
    return other instanceof ParameterizedType && ActivityPermissions.typesEqual(this, (ParameterizedType) other);
  }

  public final Type[] getActualTypeArguments() {
    return this.typeArguments.clone();
  }

  public final Type getOwnerType() {
    return this.ownerType;
  }

  public final Type getRawType() {
    return this.rawType;
  }

  public final int hashCode() {
    // XOR of the argument-array hash, the raw-type hash and the owner hash, where a null owner
    // contributes 0.
    int result = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
    result ^= this.ownerType != null ? this.ownerType.hashCode() : 0;
    return result;
  }

  public final String toString() {
    Type[] typeArguments = this.typeArguments;

    if (typeArguments.length == 0) {
      return ActivityPermissions.typeName(this.rawType);
    }
    // The buffer size allows about 30 characters per type name. The output looks like Map<String,
    // Integer>, while a type with no arguments returns the bare raw name above.
    StringBuilder stringBuilder = new StringBuilder((this.typeArguments.length + 1) * 30);
    stringBuilder.append(ActivityPermissions.typeName(this.rawType));
    stringBuilder.append("<");
    stringBuilder.append(ActivityPermissions.typeName(typeArguments[0]));

    for (int i = 1, length = typeArguments.length; i < length; ++i) {
      stringBuilder.append(", ");
      stringBuilder.append(ActivityPermissions.typeName(typeArguments[i]));
    }
    return stringBuilder.append(">").toString();
  }
}
