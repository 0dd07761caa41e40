/*
 * Binds a presenter to a view of type T through attach and detach calls.
 */
package com.dorromex.xdkhgl.base;

import android.support.annotation.NonNull;

public interface BasePresenter<T extends BaseView>{
    void attachView(@NonNull T iView);
    void detachView();

}
