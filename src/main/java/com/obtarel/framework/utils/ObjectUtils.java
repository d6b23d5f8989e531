/*
 * Runs a Consumer on a value only when both the value and the Consumer are non-null.
 */
package com.obtarel.framework.utils;

import androidx.core.util.Consumer;

/**
 * 提供常用的方法
 */
public class ObjectUtils {

    public static <T> void notNull(T target, Consumer<T> notNullConsumer) {
        if (target != null && notNullConsumer != null)
            notNullConsumer.accept(target);
    }


}
