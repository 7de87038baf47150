/*
 * Immutable parcelable value holding a name, a version, a fallback version and a fully-rolled-out
 * flag. getVersion supplies the effective version. equals, hashCode, toString and writeToParcel
 * all use it in place of the raw field, while fallbackVersion itself plays no part in equality.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Represents an action version snapshot.
 */
public final class ActionVersion extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ActionVersion> CREATOR = new ParcelCreator(8);

  public final int fallbackVersion;

  public final String name;

  public final long version;

  public final boolean fullyRolledOut;

  public ActionVersion(final long version, final String name, final boolean fullyRolledOut, final int fallbackVersion) {
    this.name = name;
    this.fallbackVersion = fallbackVersion;
    this.version = version;
    this.fullyRolledOut = fullyRolledOut;
  }

  /**
   * Two instances with the same name and flag are equal when their effective versions match, so
   * version -1 with fallback 7 equals version 7 with fallback 0.
   */
  @Override
  public final boolean equals(final Object obj) {
    if (obj instanceof ActionVersion) {
      if (EqualityUtils.objectsEqual(this.name, ((ActionVersion) obj).name)) {
        final long thisVersion = getVersion();
        final long anotherVersion =
            ((ActionVersion) obj).getVersion();
        if (thisVersion == anotherVersion) {
          final boolean fullyRolledOut = this.fullyRolledOut;
          final boolean anotherFullyRolledOut =
              ((ActionVersion) obj).fullyRolledOut;
          if (fullyRolledOut == anotherFullyRolledOut) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    final Object[] objArr = new Object[3];
    objArr[0] = this.name;
    objArr[1] = Long.valueOf(getVersion());
    objArr[2] = Boolean.valueOf(this.fullyRolledOut);
    return Arrays.hashCode(objArr);
  }

  /**
   * -1 marks the version as unset: version -1 with fallbackVersion 7 yields 7, while version 3
   * yields 3 whatever the fallback.
   */
  public final long getVersion() {
    long version;
    if (this.version == -1L) {
      version = this.fallbackVersion;
    } else {
      version = this.version;
    }
    return version;
  }

  @Override
  public final String toString() {
    final ReviewCallback toStringCallBack =
        new ReviewCallback(this);
    toStringCallBack.add(this.name, "name");
    toStringCallBack.add(Long.valueOf(getVersion()), "version");
    toStringCallBack.add(Boolean.valueOf(this.fullyRolledOut),
        "is_fully_rolled_out");
    return toStringCallBack.toString();
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    // Fields 1 to 4 are written between a header start and end. Field 2 carries the raw
    // fallbackVersion while field 3 carries the effective version, so an unset -1 version is
    // written as the fallback.
    final int headerStart = UbkUtil.writeHeaderStart(parcel, 20293);
    UbkUtil.writeStringField(parcel, 1, this.name);
    // The third argument matches the byte size of the value written next: 4 for an int, 8 for a
    // long.
    UbkUtil.writeIntPair(parcel, 2, 4);
    parcel.writeInt(this.fallbackVersion);
    final long versionValue = getVersion();
    UbkUtil.writeIntPair(parcel, 3, 8);
    parcel.writeLong(versionValue);
    UbkUtil.writeIntPair(parcel, 4, 4);
    // The flag is written as an int, 1 for true and 0 for false.
    parcel.writeInt(this.fullyRolledOut ? 1 : 0);
    UbkUtil.writeHeaderEnd(parcel, headerStart);
  }
}
