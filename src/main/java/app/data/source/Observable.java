package app.data.source;

import x4.c_2;

public interface Observable<R> extends Source<R>, c_2<R> {
}
