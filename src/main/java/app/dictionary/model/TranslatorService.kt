package app.dictionary.model

import android.net.Uri

/** Online dictionaries that look a word up through their public query URL. */
enum class TranslatorService(private val pattern: String) {
    GoogleTranslator("https://translate.google.com/?sl=en&text=%s"),
    Wiktionary("https://en.wiktionary.org/wiki/%s"),
    MerriamWebster("https://www.merriam-webster.com/dictionary/%s"),
    Cambridge("https://dictionary.cambridge.org/dictionary/english/%s");

    fun createUrl(word: String): String = pattern.format(Uri.encode(word))
}
