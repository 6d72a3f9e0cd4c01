/*
 * Applies scheduler pairs to RxJava sources: scheduled runs subscription work on the IO pool and
 * delivers results on the Android main thread, while subscribeIO only moves subscription to the IO
 * pool, leaving downstream callbacks on whichever thread emits.
 */
package com.selmetix.app.utils.extensions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Everything chained after this call observes on the main thread.
 */
fun <T> Observable<T>.scheduled(): Observable<T> = this
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.subscribeIO(): Observable<T> = this
    .subscribeOn(Schedulers.io())

fun <T> Single<T>.scheduled(): Single<T> = this
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.scheduled(): Maybe<T> = this
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.subscribeIO(): Single<T> = this
    .subscribeOn(Schedulers.io())

fun Completable.scheduled(): Completable = this
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

fun Completable.subscribeIO(): Completable = this
    .subscribeOn(Schedulers.io())
