package app.feature.iab;

import java.util.Collection;

import app.dict.api.TranslationSource;

import n.q_2;
import n.t.d;
import n.v.b.l_2;

public interface WordsRepository {

    /**
     * The value delivered to cont is itself an l_2 that later yields a Result of q_2.
     */
    Object fetchWords(Collection<Long> ids, d<? super l_2<
                    ? super d<? super Result<q_2>>, ? extends Object>> cont);

    Object addWords(
            Collection<? extends TranslationSource> sources,
            d<? super Result<? extends l_2<? super d<? super q_2>, ? extends Object>>> cont
    );
}
