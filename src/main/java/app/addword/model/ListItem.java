package app.addword.model;

/**
 * Gives access to the DefListModel behind an item, plus its title.
 */
public interface ListItem {

    DefListModel getModel();

    String getTitle();
}
