/*
 * An item holding its list model, whose text can be set through setText.
 */
package app.addword.model

interface EditableItem {
    val model: DefListModel

    fun setText(text: String)
}
