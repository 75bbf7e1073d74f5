/*
 * A postpone control that can also be completed explicitly.
 */
package app.postpone;

public interface PostponedTransition extends PostponeControl {

    void complete();
}
