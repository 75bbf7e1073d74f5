/*
 * Inserts each word item with its translations and note, and appends each new word id to result;
 * this function takes no lock and opens no transaction of its own.
 */
package app.data.imp.db

import app.model.word.NoteEntity
import app.model.word.WordEntity

/** 添加单词库记录 **/
suspend fun DbImp.addWordsTask(items: Collection<WordDao.AddWordDto>, result: ArrayList<Long>) {
    for (group in items) {
        //创建单词记录
        val entity = WordEntity(0L, group.text, group.prons, 0, System.currentTimeMillis(), false, true, 0L)
        val wordId = database.wordDao().insertWordEntities(listOf(entity)).first();
        // A negative insert id skips that item, so no id, translations or note are written for it.
        if (wordId < 0) continue;

        result.add(wordId)

        //写入单词翻译
        val trans = group.trans.map { next -> createTransEntity(next, wordId) }
        database.transDao().insertTrans(trans)

        //更新单词笔记
        val notes = listOf(NoteEntity(0L, group.note, wordId));
        database.noteDao().updateNotes(notes)
    }
}
