/*
 * Relays a chapter-price response to the callback held inside an IsBuyObserver: it stores the
 * price on that observer's saved content result, forwards that result, and passes subscription,
 * error and completion straight through.
 */
package com.user.quhua.model.net;

import com.user.quhua.model.entity.ComicContentEntity;
import com.user.quhua.model.entity.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 将章节价格写入漫画内容后，转交给原始回调
 */
class PriceSubscriber implements Observer<Result<ComicContentEntity.PriceBean>> {
    final IsBuyObserver isBuyObserver;

    PriceSubscriber(IsBuyObserver isBuyObserver) {
        this.isBuyObserver = isBuyObserver;
    }

    @Override
    public void onSubscribe(Disposable d) {
        isBuyObserver.buyChapterObserver.callback.onSubscribe(d);
    }

    @Override
    public void onNext(Result<ComicContentEntity.PriceBean> priceBeanResult) {
        // The saved result must carry data, because getData() is dereferenced without a check.
        isBuyObserver.result.getData().setPriceBean(priceBeanResult.getData());
        isBuyObserver.buyChapterObserver.callback.onNext(isBuyObserver.result);
    }

    @Override
    public void onError(Throwable e) {
        isBuyObserver.buyChapterObserver.callback.onError(e);
    }

    @Override
    public void onComplete() {
        isBuyObserver.buyChapterObserver.callback.onComplete();
    }
}
