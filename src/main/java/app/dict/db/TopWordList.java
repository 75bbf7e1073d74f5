/*
 * A fixed set of ten word lists. Each constant pairs a numeric id from 1 to 10 with a string
 * resource for its title and an array resource holding its words.
 */
package app.dict.db;

import ru.dravalia.vocup.R;

public enum TopWordList {
    Top1(1L, R.string.top_1_title, R.array.top_1_words),
    Top2(2L, R.string.top_2_title, R.array.top_2_words),
    Top3(3L, R.string.top_3_title, R.array.top_3_words),
    Top4(4L, R.string.top_4_title, R.array.top_4_words),
    Top5(5L, R.string.top_5_title, R.array.top_5_words),
    Top6(6L, R.string.top_6_title, R.array.top_6_words),
    Top7(7L, R.string.top_7_title, R.array.top_7_words),
    Top8(8L, R.string.top_8_title, R.array.top_8_words),
    Top9(9L, R.string.top_9_title, R.array.top_9_words),
    Top10(10L, R.string.top_10_title, R.array.top_10_words);

    /**
     * The id is a separate long rather than the ordinal, so it does not change if constants are
     * reordered.
     */
    public final long id;
    public final int titleRes;
    public final int wordsRes;

    TopWordList(long id, int titleRes, int wordsRes) {
        this.id = id;
        this.titleRes = titleRes;
        this.wordsRes = wordsRes;
    }
}
