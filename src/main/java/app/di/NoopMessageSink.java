package app.di;

import n.v.c.m_2;

public final class NoopMessageSink implements MessageSink {

    @Override
    public void post(Object message) {
        m_2.e(message, "message");
    }
}
