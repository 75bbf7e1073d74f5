/*
 * Three theme choices, each carrying an int code. The code for System is fixed once at class load
 * from the SDK level: 3 below API 29, -1 from 29. Parcelling writes and reads the constant's name,
 * so renaming a constant breaks unparcelling while reordering does not.
 */
package app.settings;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum AppTheme implements Parcelable {
  System(Build.VERSION.SDK_INT < 29 ? 3 : -1),
  Light(1),
  Dark(2);

  public static final Parcelable.Creator<AppTheme> CREATOR = new Parcelable.Creator<AppTheme>() {
    @Override
    public AppTheme createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // valueOf throws for a name that matches no constant.
      return AppTheme.valueOf(parcel.readString());
    }

    @Override
    public AppTheme[] newArray(int size) {
      return new AppTheme[size];
    }
  };

  public final int code;

  AppTheme(int code) {
    this.code = code;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(name());
  }

}
