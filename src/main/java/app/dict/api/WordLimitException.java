/*
 * A checked exception that carries a word count and the limit it reached. Its equality, hash and
 * string form use only those two numbers, not the message or cause.
 */
package app.dict.api;

public final class WordLimitException extends Exception {

    public final int wordCount;
    public final int limit;

    public WordLimitException(int wordCount, int limit) {
        // The message embeds both numbers: limit 50 with count 51 reads "Restricted due to word
        // limit 50 (current word count 51)".
        super("Restricted due to word limit " + limit + " (current word count " + wordCount + ")");

        this.wordCount = wordCount;
        this.limit = limit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WordLimitException)) return false;
        WordLimitException exception = (WordLimitException) o;
        if (wordCount != exception.wordCount) return false;
        if (limit != exception.limit) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = wordCount;
        result = result * 31 + limit;
        return result;
    }

    @Override
    public String toString() {
        return "WordLimitException(wordCount=" + wordCount + ", limit=" + limit + ')';
    }
}
