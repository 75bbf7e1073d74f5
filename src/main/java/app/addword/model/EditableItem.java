package app.addword.model;

/**
 * An item backed by a DefListModel whose text can be set.
 */
public interface EditableItem {
    DefListModel getModel();

    void setText(String text);
}
