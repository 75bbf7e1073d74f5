/*
 * Wraps a single IabImp reference, set once at construction.
 */
package app.feature.iab;

public final class ProductHolder {
    public final IabImp holder;

    public ProductHolder(IabImp holder) {
        this.holder = holder;
    }
}
