// Stand-in for the task library's annotation (outside code that can't be had here): a task class
// names the task classes it must run after; TaskManager reads it at runtime.
package com.fennetix.libtask.annotation;

import app.task.Task;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface After {
    Class<? extends Task> value();

    boolean cascadeFail() default false;
}
