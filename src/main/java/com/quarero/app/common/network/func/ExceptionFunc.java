package com.quarero.app.common.network.func;

import com.quarero.app.common.network.exception.CommonException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * For onErrorResumeNext: turns whatever a request threw into a CommonException.
 */
public class ExceptionFunc<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) {
        return Observable.error(CommonException.from(throwable));
    }
}
