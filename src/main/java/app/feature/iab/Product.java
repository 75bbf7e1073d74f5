/*
 * Value type for a purchasable item, holding its id, price string and raw SKU JSON, all final and
 * non-null, that can be passed through Android parcels. writeToParcel writes the three strings in
 * a fixed order and ProductCreator reads them back in that same order, so the two must change
 * together. Equality, hash and text form all use every field.
 */
package app.feature.iab;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Product implements Parcelable {
    public final static Creator<Product> CREATOR = new Product.ProductCreator();
    public final String id;
    public final String price;
    public final String skuJson;

    public Product(String id, String price, String skuJson) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(skuJson, "skuJson");
        this.id = id;
        this.price = price;
        this.skuJson = skuJson;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Product)) {
            return false;
        }
        Product other = (Product) obj;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(price, other.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(skuJson, other.skuJson)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields as (id*31 + price)*31 + skuJson; for field hashes 1, 2 and 3 that
        // gives (31+2)*31+3 = 1026.
        int hash = id.hashCode();
        hash *= 31;
        hash += price.hashCode();
        hash *= 31;
        hash += skuJson.hashCode();
        return hash;
    }

    public String toString() {
        return new StringBuilder("Product(id=").append(id).append(", price=").append(price).append(", skuJson=")
                .append(skuJson).append(')').toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(id);
        out.writeString(price);
        out.writeString(skuJson);
    }

    static final class ProductCreator implements Parcelable.Creator<Product> {
        @Override
        public Product createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads match the id, price,
            // skuJson write order; a null string read fails the constructor's checks.
            return new Product(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    }
}
