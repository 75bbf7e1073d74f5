/*
 * Receives posted messages of any type; implementations decide what posting does.
 */
package app.di;

public interface MessageSink {

    void post(Object message);
}
