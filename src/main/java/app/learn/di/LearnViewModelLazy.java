package app.learn.di;

import explore.model.KitsSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import l.l.b.m_2;

/**
 * Deferred lookup: resolves the owner's LearnViewModel only when invoked and returns its model.
 */
public final class LearnViewModelLazy extends Lambda implements Function0<KitsSource> {

  public final m_2 owner;

  public LearnViewModelLazy(m_2 owner) {
    super(/* arity = */ 0);
    this.owner = owner;
  }

  @Override
  public KitsSource invoke() {
    return ((LearnViewModel) m.c.a.c.a.J0(this.owner, null, Reflection.a(LearnViewModel.class), null)).model;
  }
}
