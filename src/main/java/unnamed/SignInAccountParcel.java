/*
 * Parcelable holding a version, an account, flags and a Google sign-in account. writeToParcel
 * writes them as numbered fields 1 to 4 between writeHeaderStart and writeHeaderEnd.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountParcel extends AbstractParcelable {
    public static final Parcelable.Creator<SignInAccountParcel> CREATOR = new CreatorFactory(29);
    public final Account account;
    public final int version;
    public final GoogleSignInAccount signInAccount;
    public final int flags;

    public SignInAccountParcel(final int version, final Account account, final int flags, final GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.flags = flags;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        // The position returned here must be handed to writeHeaderEnd to close the block.
        final int header = UbkUtil.writeHeaderStart(out, 20293);
        // Int fields are written as a field number and size pair (field 1, size 4) followed by the
        // raw int; fields 2 and 4 go through writeParcelableField.
        UbkUtil.writeIntPair(out, 1, 4);
        out.writeInt(this.version);
        UbkUtil.writeParcelableField(out, 2, this.account, flags);
        UbkUtil.writeIntPair(out, 3, 4);
        // this.flags is the stored value for field 3, while the flags parameter is the parcel
        // write flags passed on to the nested parcelables.
        out.writeInt(this.flags);
        UbkUtil.writeParcelableField(out, 4, this.signInAccount, flags);
        UbkUtil.writeHeaderEnd(out, header);
    }
}
