/*
 * A titled list item that carries the DefListModel it belongs to.
 */
package app.addword.model

interface ListItem {

    val model: DefListModel

    val title: String
}
