/*
 * Callers tell the outcomes apart by checking which nested subclass they hold; the base class has
 * no members of its own. Each nested subclass is a value type whose equals, hashCode and toString
 * cover all of its fields.
 */
package app.feature.iab;

import kotlin.jvm.internal.Intrinsics;

/**
 * Either a successful value or a reached word limit.
 */
public abstract class Result<T> {
    /**
     * Word limit has been reached.
     */
    public static final class Limit extends Result {
        /**
         * Stored as given, with no range check between the count and the limit.
         */
        public final int wordCount;
        public final int limit;

        public Limit(int wordCount, int limit) {
            this.wordCount = wordCount;
            this.limit = limit;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Limit)) {
                return false;
            }
            Limit other = (Limit) obj;
            if (wordCount != other.wordCount) {
                return false;
            }
            if (limit != other.limit) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Same 31-multiplier scheme as the other value types: wordCount 5 and limit 10 give
            // 5*31+10 = 165.
            int hash = Integer.hashCode(wordCount);
            hash *= 31;
            hash += Integer.hashCode(limit);
            return hash;
        }

        public String toString() {
            StringBuilder result = new StringBuilder("Limit(wordCount=");
            result.append(wordCount);
            result.append(", limit=");
            result.append(limit);
            result.append(')');
            return result.toString();
        }
    }

    /**
     * Successful result holding a value.
     */
    public static final class Success<T> extends Result<T> {
        public final T value;

        /**
         * value may be null; equals and hashCode both accept that case.
         */
        public Success(T value) {
            this.value = value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success other = (Success) obj;
            // Null-safe comparison, so two Success objects holding null are equal.
            if (!Intrinsics.areEqual(value, other.value)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // A null value hashes to 0, matching the null-safe equality above.
            return value == null ? 0 : value.hashCode();
        }

        public String toString() {
            StringBuilder result = new StringBuilder("Success(value=");
            result.append(value);
            result.append(')');
            return result.toString();
        }
    }
}
