package explore.model;

import java.util.List;

import o.a.p2.f;

/**
 * Gives access to a stream of kits.
 */
public interface KitsSource {
    /**
     * Returns a stream whose values are whole lists of kit items.
     */
    f<List<KitItem>> observeKits();
}
