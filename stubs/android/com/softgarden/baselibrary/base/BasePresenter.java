// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BasePresenter<V extends IBaseDisplay> implements IBasePresenter {
    /** The attached screen, null after detachView. */
    protected V mView;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IBaseDisplay view) {
        mView = (V) view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public Context getContext() {
        return mView instanceof Fragment ? ((Fragment) mView).getContext() : (Context) mView;
    }

    /**
     * Builds the presenter named by the first concrete IBasePresenter type argument found while
     * walking up the view's superclasses, and attaches the view to it. Null when there is none.
     */
    @SuppressWarnings("unchecked")
    static <P extends IBasePresenter> P create(IBaseDisplay view) {
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                if (!(arg instanceof Class)) continue;
                Class<?> cls = (Class<?>) arg;
                if (IBasePresenter.class.isAssignableFrom(cls) && !cls.isInterface()
                        && !Modifier.isAbstract(cls.getModifiers())) {
                    try {
                        P presenter = (P) cls.newInstance();
                        presenter.attachView(view);
                        return presenter;
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Cannot create " + cls, e);
                    }
                }
            }
        }
        return null;
    }
}
