/*
 * Contract between the learn screen and its model. The screen observes state and the task sound
 * flag as flows and receives finish signals and prompt strings through channels. It drives the
 * session with nextWord, showAnswer, toggleTaskSound and skip. State is either Idle or a Task
 * carrying an id, the word, its note and an open flag, and Task defines value equality over all
 * four fields.
 */
package app.learn.model;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;

import ru.dravalia.vocup.data.api.Note;
import ru.dravalia.vocup.data.api.Word;

public interface LearnScreenContract {

  Flow<LearnEvent> getState();

  Flow<Boolean> isTaskSoundOn();

  /**
   * Each channel element is delivered to one receiver, unlike the flows above, so finish events
   * and prompts are consumed once.
   */
  ReceiveChannel<Unit> getFinishEvents();

  ReceiveChannel<String> getPrompt();

  void nextWord();

  void showAnswer();

  void toggleTaskSound();

  void skip();

  /**
   * Base of the two state kinds shown here; it carries no data.
   */
  abstract class LearnEvent {

    public LearnEvent() {
    }

    public static final class Idle extends LearnEvent {

      /**
       * INSTANCE is the shared Idle value; equals is not overridden, so two separately built Idle
       * objects compare unequal.
       */
      public static final Idle INSTANCE = new Idle();

      public Idle() {
        super();
      }
    }

    public static final class Task extends LearnEvent {

      public final int id;
      public final Word word;
      public final Note note;
      public final boolean open;

      public Task(int id, Word word, Note note, boolean open) {
        super();
        // Word and note are required; a null for either throws at construction.
        Intrinsics.checkNotNullParameter(word, "word");
        Intrinsics.checkNotNullParameter(note, "note");
        this.id = id;
        this.word = word;
        this.note = note;
        this.open = open;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        }
        if (!(other instanceof Task)) {
          return false;
        }

        Task task = (Task) other;
        if (id != task.id) {
          return false;
        }
        if (!Intrinsics.areEqual(word, task.word)) {
          return false;
        }
        if (!Intrinsics.areEqual(note, task.note)) {
          return false;
        }
        return open == task.open;
      }

      @Override
      public int hashCode() {
        // Combines fields in declaration order, e.g. id 2 with open true gives ((2*31 + word
        // hash)*31 + note hash)*31 + 1, consistent with equals comparing the same four fields.
        int hash = id;
        hash = hash * 31 + word.hashCode();
        hash = hash * 31 + note.hashCode();
        return hash * 31 + (open ? 1 : 0);
      }

      @Override
      public String toString() {
        return "Task(" +
               "id=" + id +
               ", word=" + word +
               ", note=" + note +
               ", open=" + open +
               ')';
      }
    }
  }
}
