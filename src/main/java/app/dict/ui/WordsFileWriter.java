/*
 * Writes the given text as UTF-8 to words.txt in a "shared" folder under the app's files directory
 * and returns that file. It runs when invoked as a no-argument Kotlin function, and each call
 * replaces whatever the file held before.
 */
package app.dict.ui;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class WordsFileWriter extends Lambda<File> implements Function0<File> {
    public final Context context;

    public final String text;

    public WordsFileWriter(Context context, String text) {
        super(0);
        this.context = context;
        this.text = text;
    }

    @Override
    public final File invoke() {
        try {
            File dir = new File(this.context.getFilesDir(), "shared");
            // The result is ignored. A folder that already exists is fine, and one that cannot be
            // made fails in the file steps that follow.
            dir.mkdir();
            File file = new File(dir, "words.txt");
            file.createNewFile();

            BufferedWriter bufferedWriter;
            // Opening without append mode truncates the file, so old text "abc" followed by new
            // text "x" leaves just "x".
            FileOutputStream stream = new FileOutputStream(file);
            Charset charset = Charsets.UTF_8;
            Writer writer = new OutputStreamWriter(stream, charset);
            // An OutputStreamWriter is never a BufferedWriter, so this always wraps it in an
            // 8192-char buffer.
            if (writer instanceof BufferedWriter) {
                bufferedWriter = (BufferedWriter) writer;
            } else {
                bufferedWriter = new BufferedWriter(writer, 8192);
            }
            try {
                bufferedWriter.write(this.text);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closeFinally closes the writer and attaches any close failure to the write
                    // failure as suppressed, and then the write failure propagates.
                    CloseableKt.closeFinally(bufferedWriter, e);
                }
            }
            // Closing flushes the buffer, so the returned file holds the whole text only after
            // this line.
            CloseableKt.closeFinally(bufferedWriter, null);

            return file;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked I/O errors unchanged, as Function0.invoke declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
