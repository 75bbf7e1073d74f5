package app.settings.util;

import app.lifecycle.e0;

/**
 * initialized starts false and nothing in this class sets it; callers own that flag.
 */
public final class ViewModelState extends e0 {
    public boolean initialized = false;
}
