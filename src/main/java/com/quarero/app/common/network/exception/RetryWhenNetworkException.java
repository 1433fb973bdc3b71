package com.quarero.app.common.network.exception;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: tries a request again, up to count times, while it fails for want of a
 * connection; waits a second more before each new try. Other failures go on at once.
 */
public class RetryWhenNetworkException implements Function<Observable<? extends Throwable>, ObservableSource<?>> {

    private static final long DELAY_MS = 1000;
    private final int count;

    public RetryWhenNetworkException(int count) {
        this.count = count;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        return errors.zipWith(Observable.range(1, count + 1), (e, attempt) -> new Object[]{e, attempt})
                .flatMap(pair -> {
                    Throwable e = (Throwable) pair[0];
                    int attempt = (Integer) pair[1];
                    if (attempt > count || !CommonException.from(e).isNetworkError()) {
                        return Observable.error(e);
                    }
                    return Observable.timer(DELAY_MS * attempt, TimeUnit.MILLISECONDS);
                });
    }
}
