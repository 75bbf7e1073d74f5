package app.voice.viewmodel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dict.api.WordRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import ru.dravalia.vocup.MainActivity
import ru.dravalia.vocup.R
import ru.dravalia.vocup.await
import ru.dravalia.vocup.data.api.Word
import ru.dravalia.vocup.startActivity

/** Starts the app with the given words saved (oldest first) and opens the Dictionary tab. */
fun startDictionary(vararg words: String): MainActivity {
    val repo = repo()
    runBlocking {
        for (word in words) repo.addWords(listOf(WordRepository.TranslationSource.FromText(word)), 25)
    }
    val activity = startActivity(MainActivity::class.java)
    activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navDict
    await { activity.findViewById<RecyclerView>(R.id.dictRv)?.takeIf { it.childCount == words.size } }
    return activity
}

fun repo(): WordRepository = GlobalContext.get().get()

fun savedWords(): List<Word> = runBlocking { repo().observeAllWords().first() }

/** The saved words with these texts, read from the store now (the list savedWords shares may lag a write). */
fun storedWords(vararg texts: String): List<Word> = runBlocking { repo().observeWordsByLemmas(texts.toList()).first() }

/**
 * Taps the action of the next snackbar as it is added, after [whenShown] checks the state it tells of:
 * the screens' animations move the clock on, so one idle takes a snackbar through its 7 s and away.
 */
fun Activity.tapNextSnackAction(whenShown: () -> Unit): AtomicBoolean {
    val tapped = AtomicBoolean()
    val content = findViewById<ViewGroup>(android.R.id.content)
    content.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            child.findViewById<View>(R.id.snackbar_action)?.let {
                content.setOnHierarchyChangeListener(null)
                whenShown()
                it.performClick()
                tapped.set(true)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {}
    })
    return tapped
}

inline fun <reified T : Fragment> FragmentManager.find(): T? = find(T::class.java)

fun <T : Fragment> FragmentManager.find(type: Class<T>): T? {
    for (f in fragments) {
        if (type.isInstance(f) && f.isAdded && !f.isHidden) return type.cast(f)
        f.childFragmentManager.find(type)?.let { return it }
    }
    return null
}

fun RecyclerView.rowTexts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
