package explore.model;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Gives access to a stream of kits.
 */
public interface KitsSource {
    /**
     * Returns a stream whose values are whole lists of kit items.
     */
    Flow<List<KitItem>> observeKits();
}
