/*
 * Parcelable pair of a Status and a ResultPayload. writeToParcel writes a header, the status as
 * field 1 and the payload as field 2, then closes the header using the position returned when it
 * was started.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends AbstractSafeParcelable {
  public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator(15);
  public final Status status;
  public final ResultPayload payload;

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int parcelSize = UbkUtil.writeHeaderStart(out, 20293);
    UbkUtil.writeParcelableField(out, 1, this.status, flags);
    UbkUtil.writeParcelableField(out, 2, this.payload, flags);
    UbkUtil.writeHeaderEnd(out, parcelSize);
  }

  public StatusResult(Status status, ResultPayload payload) {
    super();
    this.status = status;
    this.payload = payload;
  }

}
