/*
 * Declares an empty public class with no fields or methods.
 */
package app.dict.api;

public class BaseQuery {
}
