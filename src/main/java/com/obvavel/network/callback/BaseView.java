/*
 * Empty marker type that bounds the view parameter of task presenters.
 */
package com.obvavel.network.callback;

public interface BaseView {
}
