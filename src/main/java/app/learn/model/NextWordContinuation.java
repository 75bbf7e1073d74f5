package app.learn.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saved locals and progress of one suspended getNextWord call, kept between its suspension points.
 */
@DebugMetadata(f = "LearnModel.kt", l = {
    97,
    114,
    117,
    118
}, m = "getNextWord", c = "ru.dravalia.vocup.feature.learn.model.LearnModelImp")
public final class NextWordContinuation extends ContinuationImpl {

  public Object result;
  public int resultState;

  public Object candidate;
  public final LearnModelImp model;

  public Object words;

  public NextWordContinuation(LearnModelImp model, Continuation<? super NextWordContinuation> continuation) {
    super((Continuation) continuation);
    this.model = model;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks this as a resumption, so pickNextWord continues from resultState
    // instead of starting over.
    resultState |= Integer.MIN_VALUE;
    return LearnModelImp.pickNextWord(this.model, this);
  }
}
