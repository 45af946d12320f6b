/*
 * Defines a one-method callback, onCloseDlg, for reacting to a dialog closing.
 */
package com.fenrovan.yuki.protocol;

public interface ICloseDlgListener {

    public void onCloseDlg();

}
